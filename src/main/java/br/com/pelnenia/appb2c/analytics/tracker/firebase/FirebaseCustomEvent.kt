/*
 * Collects event name strings as compile-time constants so every caller shares one spelling per
 * event. Values mix snake_case and camelCase and must stay exactly as written.
 */
package br.com.pelnenia.appb2c.analytics.tracker.firebase

object FirebaseCustomEvent {
    const val PURCHASE = "purchase"
    const val APP_ERROR = "app_error"
    const val ADD_TO_CART = "add_to_cart"
    /**
     * A different string from PURCHASE, so the two are separate events.
     */
    const val PURCHASE_GAU = "ecommerce_purchase"
    const val RETIRE_NA_LOJA = "retireNaLoja"
    const val SELECT_CONTENT = "select_content"
    const val SHARE = "share"
    const val SEARCH = "search"
    const val FIND_SIZE = "findSize"
    const val SCREEN_OPEN_TYPE = "screen_open_type"
    const val ADD_TO_WISHLIST = "add_to_wishlist"
    const val SCREEN_VIEW = "screenView"
    const val CLICK = "click"
    const val SKU_SELECTED = "skuSelected"
    const val SHIPPING_CALCULATED = "shippingCalculated"
    /**
     * Differs from ADD_TO_WISHLIST in both wording and casing.
     */
    const val ADD_TO_WISHLIST_GAU = "AddToWishlist"
    const val SELECT_ITEM = "select_item"
    const val VIEW_ITEM = "view_item"
    const val VIEW_ITEM_LIST = "view_item_list"
    const val EVENT_TRACKING = "eventTracking"
}
