/*
 * Translates the event names that callers pass in into the key strings emitted for tracking,
 * accepting the string constants in the companion object as inputs. The class holds no state, and
 * getKeyEvent only compares its argument against those constants, so an instance is needed just to
 * call it. Some inputs come back unchanged, while others are renamed; for example, camelCase
 * "viewItem" becomes "view_item".
 */
package com.cysario.appcea.util.tracking

class TrackingEvents {

    /**
     * Matching uses exact, case-sensitive string equality, so "addPaymentInfo" yields
     * "add_payment_info", but "ADD_PAYMENT_INFO" or "add_payment_info" yield null. Any name not
     * listed also yields null, so callers have to handle a null result.
     */
    fun getKeyEvent(eventName: String): String? {
        return when (eventName) {
            CONTENT_VIEW -> "contentView"
            EVENT_TRACKING -> "eventTracking"
            VIEW_CART -> "view_cart"
            BEGIN_CHECKOUT -> "begin_checkout"
            PURCHASE -> "purchase"
            ECOMMERCE_PURCHASE -> "ecommerce_purchase"
            SHOWCASE_ORDER_LIST -> "orderList"
            // The snake_case "add_to_wishlist" and the camelCase "addToWishlist" spellings both
            // produce the same output key.
            ADD_TO_WISHLIST, ADD_TO_WISHLIST_GTM -> "add_to_wishlist"
            VIEW_ITEM -> "view_item"
            VIEW_ITEM_LIST -> "view_item_list"
            CAMPAIGN_DETAILS -> "campaign_details"
            SCREEN_VIEW -> "screenView"
            // "searchResult" and "view_search_results" are different inputs that produce the same
            // key, so the output alone does not show which one was passed.
            SEARCH_RESULT -> "view_search_results"
            VIEW_SEARCH_RESULTS -> "view_search_results"
            CHECKOUT_PROGRESS -> "checkout_progress"
            FIND_SIZE -> "findSize"
            SKU_SELECTED -> "skuSelected"
            ADD_TO_CART -> "add_to_cart"
            REMOVE_FROM_CART -> "remove_from_cart"
            ADD_PAYMENT_INFO -> "add_payment_info"
            FIDELITY_INFO -> "fidelity_info"
            // The generic "appError" and the two cart profile-update notices, error and warning,
            // are all reported under the single "app_error" key.
            APP_ERROR, CART_EVENT_SHOW_UPDATE_PROFILE_ERROR, CART_EVENT_SHOW_UPDATE_PROFILE_WARNING -> "app_error"
            APP_OPEN -> "app_open"
            // The input and the output are the same string here: "appInstall" maps to
            // "appInstall".
            FIRST_OPEN_GTM -> "appInstall"
            TUTORIAL_BEGIN -> "tutorial_begin"
            TUTORIAL_COMPLETE -> "tutorial_complete"
            NOTIFICATION_ENABLED -> "notificationEnabled"
            SIGN_UP -> "sign_up"
            LOGIN -> "login"
            CLICK -> "click"
            SELECT_PROMOTION -> "select_promotion"
            SHARE -> "share"
            MENU_BUY_CLICK -> "menu_buy_click"
            SELECT_ITEM -> "select_item"
            PIX_EXPIRED -> "pixExpired"
            FILL_CHECKOUT_FIELDS -> "fill_checkout_fields"
            PIX_NOT_PROCESSED -> "pixNotProcessed"
            PIX_BUTTON -> "pixButton"
            REGION_ALTERATION -> "region_alteration"
            REGION_TOOLTIP -> "region_tooltip"
            REGION_ACTIVATION -> "region_activation"
            SELECT_CONTENT -> "select_content"
            else -> null
        }
    }

    /**
     * Each constant's value is an input that getKeyEvent recognises, not the key it returns, and
     * several values differ from their names. For example, SCREEN_VIEW holds "screen_view" yet
     * maps to "screenView". If two constants ever shared a value, only the first matching branch
     * in getKeyEvent would apply.
     */
    companion object {
        const val CONTENT_VIEW = "CONTENT_VIEW"

        const val EVENT_TRACKING = "eventTracking"
        const val ADD_TO_WISHLIST = "add_to_wishlist"
        const val ADD_TO_WISHLIST_GTM = "addToWishlist"
        const val REMOVE_FROM_CART = "removeFromCart"
        const val VIEW_CART = "VIEW_CART"

        const val MENU_BUY_CLICK = "MENU_BUY_CLICK"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val ADD_PAYMENT_INFO = "addPaymentInfo"
        const val PURCHASE = "purchase"

        const val ECOMMERCE_PURCHASE = "ecommerce_purchase"
        const val SHOWCASE_ORDER_LIST = "SHOWCASE_ORDER_LIST"
        const val VIEW_ITEM = "viewItem"
        const val VIEW_ITEM_LIST = "viewItemList"
        const val CAMPAIGN_DETAILS = "campaign_details"
        const val SCREEN_VIEW = "screen_view"
        const val SEARCH_RESULT = "searchResult"
        const val CHECKOUT_PROGRESS = "checkout_progress"
        const val FIND_SIZE = "findSize"
        const val SKU_SELECTED = "skuSelected"
        const val ADD_TO_CART = "add_to_cart"
        const val FIDELITY_INFO = "fidelityInfo"
        const val APP_ERROR = "appError"
        const val APP_OPEN = "appOpen"
        const val FIRST_OPEN_GTM = "appInstall"
        const val TUTORIAL_BEGIN = "tutorialBegin"
        const val TUTORIAL_COMPLETE = "tutorialComplete"
        const val NOTIFICATION_ENABLED = "notificationEnabled"
        const val SIGN_UP = "signUP"
        const val LOGIN = "login"
        const val CLICK = "click"
        const val SHARE = "share"
        const val VIEW_SEARCH_RESULTS = "view_search_results"
        const val CART_EVENT_SHOW_UPDATE_PROFILE_ERROR = "CART_EVENT_SHOW_UPDATE_PROFILE_ERROR"
        const val CART_EVENT_SHOW_UPDATE_PROFILE_WARNING = "CART_EVENT_SHOW_UPDATE_PROFILE_WARNING"
        const val SELECT_PROMOTION = "select_promotion"
        const val SELECT_ITEM = "SELECT_ITEM"
        const val PIX_NOT_PROCESSED = "PIX_NOT_PROCESSED"
        const val PIX_BUTTON = "PIX_BUTTON"
        const val PIX_EXPIRED = "PIX_EXPIRED"
        const val FILL_CHECKOUT_FIELDS = "fill_checkout_fields"
        const val REGION_ALTERATION = "REGION_ALTERATION"
        const val REGION_TOOLTIP = "REGION_TOOLTIP"
        const val REGION_ACTIVATION = "REGION_ACTIVATION"
        const val SELECT_CONTENT = "SELECT_CONTENT"
        /**
         * These four constants have no branch in getKeyEvent, so passing any of them to it returns
         * null.
         */
        const val CEAEVC_OPEN_REGISTER_VIEW = "coe_app_register"
        const val CEAEVC_OPEN_ACTIVATION_VIEW = "coe_app_activate"
        const val CEAEVC_OPEN_OPTIN_VIEW = "coe_app_optin"
        const val QRCODE_CLICK_ITEM_MENU = "Qrcode_app_menu_coe"
    }
}
