/*
 * Collects parameter key strings as compile-time constants so event builders share one spelling
 * per key. Keys mix snake_case, camelCase and upper case, and each must stay exactly as written
 * because a changed string is a different key.
 */
package br.com.pelnenia.appb2c.analytics.tracker.firebase

object FirebaseCustomParam {
    const val TRANSACTION_ID = "transaction_id"
    const val COUPON_NAME = "coupon_name"
    const val ITEMS = "items"
    const val SCREEN_NAME = "screenName"
    const val ENDPOINT = "endpoint"
    const val TYPE = "type"
    const val STATUS_CODE = "statusCode"
    const val DESCRIPTION = "description"
    const val URL = "url"
    const val TIME = "time"
    const val ITEM_ID = "item_id"
    const val ITEM_NAME = "item_name"
    const val ITEM_SKU = "item_sku"
    const val CONTENT_ID = "content_id"
    /**
     * Upper-case key, unlike the lower-case dimension keys below.
     */
    const val CD49 = "CD49"
    /**
     * Numbered dimension keys; only the numbers listed here have constants.
     */
    const val DIMENSION_1 = "dimension1"
    const val DIMENSION_5 = "dimension5"
    const val DIMENSION_8 = "dimension8"
    const val DIMENSION_9 = "dimension9"
    const val DIMENSION_10 = "dimension10"
    const val DIMENSION_11 = "dimension11"
    const val DIMENSION_25 = "dimension25"
    const val DIMENSION_27 = "dimension27"
    const val SELLER_TYPE = "seller_type"
    const val SHIPPING_TYPE = "shipping_type"
    const val SHIPPING_ZIP_CODE = "shipping_zip_code"
    const val SHIPPING_DATE = "shipping_date"
    const val QUANTITY = "quantity"
    const val ITEM_LIST = "item_list"
    const val EVENT_ACTION = "eventAction"
    const val EVENT_CATEGORY = "eventCategory"
    const val EVENT_LABEL = "eventLabel"
    const val AVAILABILITY = "availability"
    const val ELEMENT_VALUE = "element_value"
    /**
     * Same string as FirebaseCustomEvent.SEARCH, but used here as a parameter key.
     */
    const val SEARCH = "search"
    const val KEYWORD = "keyword"
    const val VALUE = "value"
    const val PRICE = "price"
    const val SELLER = "seller"
    /**
     * Camel case with an upper-case ID suffix.
     */
    const val CLICKOUT_ID = "clickoutID"
    const val ITEM_LIST_ID = "item_list_id"
    const val ITEM_LIST_POSITION = "item_list_position"
}
