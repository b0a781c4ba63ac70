/*
 * Defines the parameter names the tracking code uses internally, and translates each one into the
 * key sent with an analytics event. Callers name parameters through the companion constants, then
 * pass that name to getKeyParam on a TrackingParams instance, which returns the outgoing key or
 * null. Most constants map to themselves or to a snake_case form, but a few are renamed, so a
 * constant's value and the emitted key can differ. getScreen is separate: it passes a checkout
 * step to Selector to get a screen name.
 */
package com.cysario.appcea.util.tracking

import com.cysario.appcea.util.Selector

/**
 * Holds no state. An instance exists only so getKeyParam can be called, while the constants and
 * getScreen live in the companion.
 */
class TrackingParams {

    companion object {
        const val DESCRIPTION = "description"

        const val TEXT = "text"
        const val FIELD = "field"
        const val STATUS_CODE = "statusCode"

        /**
         * These hold the query parameter names, and getKeyParam drops the utm_ prefix, so
         * UTM_SOURCE ("utm_source") comes out as "source".
         */
        const val UTM_SOURCE = "utm_source"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_MEDIUM = "utm_medium"

        const val ERROR_TAG = "dt_error_geral"
        const val IS_LOGGED_IN = "is_logged_in"
        const val SIGN_UP_METHOD = "signup_method"
        const val SEARCH = "search"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_CATEGORY = "item_category"

        const val INDEX = "index"
        const val ITEMS = "items"
        /**
         * These values use an "items_" prefix, but getKeyParam emits "item_list_name" and
         * "item_list", so code that sends the raw value would use a different key.
         */
        const val ITEM_LIST_NAME = "items_list_name"
        const val ITEM_LIST = "items_list"
        const val CHECKOUT_STEP = "checkout_step"
        const val CHECKOUT_OPTION = "checkout_option"
        const val PROMOTIONS = "promotions"
        const val SCREEN_NAME = "screenName"
        const val EVENT_CATEGORY = "eventCategory"
        const val EVENT_ACTION = "eventAction"
        const val EVENT_LABEL = "eventLabel"
        const val AFFILIATION = "affiliation"
        const val CLICKOUT_ID = "clickoutID"
        const val PICK_UP_STORE = "pick_up_store"
        const val SHIPPING_DATE = "shipping_date"
        const val SHIPPING_TYPE = "shipping_type"
        const val ZIP_CODE = "shipping_zip_code"
        const val CREATIVE_NAME = "creativeName"
        const val CREATIVE_SLOT = "creativeSlot"
        const val SELLER = "seller"
        const val SELLER_TYPE = "seller_type"
        const val VARIANT = "variant"
        const val ITEM_VARIANT = "item_variant"
        const val AVAILABILITY = "availability"
        const val SHIPPING_TIER = "shippingTier"
        const val PAYMENT_TYPE = "paymentType"

        /**
         * ITEM_ID, ITEM_MASTER_CATEGORY and ITEM_CATEGORIES are plain vals, not const. They still
         * work as when branches, because a String subject is compared with equals at run time.
         */
        val ITEM_ID= "item_id"
        const val ITEM_SKU = "item_sku"

        val ITEM_MASTER_CATEGORY = "itemMasterCategory"
        val ITEM_CATEGORIES = "itemCategories"

        const val ITEM_NAME   = "item_name"
        const val QUANTITY      = "quantity"
        const val VALUE         = "value"
        const val PRICE         = "price"
        const val TRANSACTION_ID = "transaction_id"
        const val COUPON         = "coupon"
        const val CURRENCY       = "currency"
        const val SHIPPING       = "shipping"

        const val START_DATE     = "startDate"
        const val END_DATE       = "endDate"

        const val NOTIFICATION_ENABLED = "notificationEnabled"

        const val POINTS                = "points"
        const val POINTS_TO_NEXT_CATEGORY = "pointsToNextCategory"
        const val NEXT_CATEGORY         = "nextCategory"

        const val KEYWORD       = "keyword"
        const val SKU           = "sku"

        /**
         * Lives in the companion, so it needs no instance. The screen name comes entirely from
         * Selector.getScreenFromStep.
         */
        fun getScreen(checkoutStep: CheckoutScreenStep): String {
            return Selector.getScreenFromStep(checkoutStep)

        }

        // DIMENSIONS
        const val DIMENSION_1        = "DIMENSION_1"
        /**
         * The DIMENSION_n values are upper case and getKeyParam lowers them, so DIMENSION_25
         * becomes "dimension25". The PROMOTION_ and LOCATION_ entries become lower-case snake_case
         * keys such as "promotion_id".
         */
        const val DIMENSION_5        = "DIMENSION_5"
        const val DIMENSION_8        = "DIMENSION_8"
        const val DIMENSION_9        = "DIMENSION_9"
        const val DIMENSION_10       = "DIMENSION_10"
        const val DIMENSION_11       = "DIMENSION_11"
        const val PROMOTION_ID       = "PROMOTION_ID"
        const val PROMOTION_NAME     = "PROMOTION_NAME"
        const val LOCATION_ID        = "LOCATION_ID"
        const val PROMOTION_GENDER   = "PROMOTION_GENDER"
        const val PROMOTION_DATE     = "PROMOTION_DATE"
        const val PROMOTION_DEVICE   = "PROMOTION_DEVICE"
        const val DIMENSION_25       = "DIMENSION_25"
        const val DIMENSION_26       = "DIMENSION_26"
        const val DIMENSION_27       = "DIMENSION_27"
        /**
         * These camelCase names are turned into snake_case by getKeyParam, so "regionStatus"
         * becomes "region_status".
         */
        const val REGION_STATUS      = "regionStatus"
        const val REGION_LOCATION    = "regionLocation"
        const val ELEMENT_VALUE_PARAM = "element_value"
    }

    /**
     * Matches paramName exactly and case-sensitively against the constants' values, so the caller
     * must pass a constant's value, not its emitted key. For example, "search" yields
     * "search_term", while "search_term" itself matches nothing and gives null. Names with no
     * branch here, such as PICK_UP_STORE and ITEM_CATEGORIES, and any unknown string also give
     * null, so callers must handle a missing key. No two constants share a value, so the order of
     * the branches does not change the result.
     */
    fun getKeyParam(paramName: String): String? {
        return when (paramName) {
            DESCRIPTION -> "description"

            TEXT -> "text"
            FIELD -> "field"
            STATUS_CODE -> "statusCode"

            UTM_SOURCE -> "source"
            UTM_CAMPAIGN -> "campaign"
            UTM_MEDIUM -> "medium"

            ERROR_TAG -> "dt_error_geral"
            IS_LOGGED_IN -> "is_logged_in"
            SIGN_UP_METHOD -> "signup_method"
            SEARCH -> "search_term"
            ITEM_BRAND -> "item_brand"
            ITEM_CATEGORY -> "item_category"

            INDEX -> "index"
            ITEMS -> "items"
            ITEM_LIST_NAME -> "item_list_name"
            ITEM_LIST -> "item_list"
            CHECKOUT_STEP -> "checkout_step"
            CHECKOUT_OPTION -> "checkout_option"
            PROMOTIONS -> "promotions"
            SCREEN_NAME -> "screenName"
            EVENT_CATEGORY -> "eventCategory"
            EVENT_ACTION -> "eventAction"
            AFFILIATION -> "affiliation"
            CLICKOUT_ID -> "clickoutID"
            // From here on, camelCase names turn into snake_case, so "notificationEnabled" becomes
            // "notification_enabled". SCREEN_NAME, EVENT_CATEGORY and EVENT_ACTION above keep
            // their camelCase keys.
            NOTIFICATION_ENABLED -> "notification_enabled"
            SHIPPING_DATE -> "shipping_date"
            SHIPPING_TYPE -> "shipping_type"
            ZIP_CODE -> "shipping_zip_code"
            CREATIVE_NAME -> "creative_name"
            CREATIVE_SLOT -> "creative_slot"
            SELLER -> "seller"
            SELLER_TYPE -> "seller_type"
            AVAILABILITY -> "availability"
            VARIANT -> "variavel"
            ITEM_VARIANT -> "item_variant"
            SHIPPING_TIER -> "shipping_tier"
            PAYMENT_TYPE -> "payment_type"

            ITEM_ID -> "item_id"
            ITEM_SKU -> "item_sku"

            ITEM_MASTER_CATEGORY -> "item_master_category"

            ITEM_NAME   -> "item_name"
            QUANTITY      -> "quantity"
            VALUE         -> "value"
            PRICE         -> "price"
            TRANSACTION_ID -> "transaction_id"
            COUPON         -> "coupon"
            CURRENCY       -> "currency"
            SHIPPING       -> "shipping"

            POINTS_TO_NEXT_CATEGORY -> "points_to_next_category"
            NEXT_CATEGORY   -> "next_category"
            POINTS          -> "points"

            KEYWORD                 -> "keyword"
            // The SKU is reported as custom dimension 8
            SKU                     -> "dimension8"

            // SKU above and DIMENSION_8 below both emit "dimension8", so two different input names
            // end up on the same outgoing key.
            START_DATE              -> "start_date"
            END_DATE                -> "end_date"

            DIMENSION_1 -> "dimension1"
            DIMENSION_5 -> "dimension5"
            DIMENSION_8 -> "dimension8"
            DIMENSION_9 -> "dimension9"
            DIMENSION_10 -> "dimension10"
            DIMENSION_11 -> "dimension11"
            PROMOTION_ID -> "promotion_id"
            PROMOTION_NAME -> "promotion_name"
            LOCATION_ID -> "location_id"
            PROMOTION_GENDER -> "promotion_gender"
            PROMOTION_DATE -> "promotion_date"
            PROMOTION_DEVICE -> "promotion_device"
            DIMENSION_25 -> "dimension25"
            DIMENSION_26 -> "dimension26"
            DIMENSION_27 -> "dimension27"
            REGION_STATUS -> "region_status"
            REGION_LOCATION -> "region_location"
            // EVENT_LABEL is matched here, apart from the other event names, and keeps its
            // camelCase key "eventLabel".
            EVENT_LABEL -> "eventLabel"

            ELEMENT_VALUE_PARAM -> "element_value"
            else -> null
        }
    }
}
