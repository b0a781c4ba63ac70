/*
 * Parameter keys that AdjustTracker attaches to Adjust events, grouped by the comments into
 * callback and partner keys. Some of them are sent in both groups.
 */
package br.com.pelnenia.appb2c.analytics.tracker.adjust

internal object AdjustParams {
    // Callback parameters Custom Parameters
    const val VTEX_ID = "vtexid"
    const val CONTENT_ID = "content_id"
    const val PRODUCT_ID = "productid"
    const val PRICE = "price"
    const val CURRENCY: String = "currency"
    const val CONTENT_TYPE: String = "content_type"
    const val CATEGORY_ID: String = "categoryid"
    const val REGISTRATION_METHOD: String = "registration_method"
    const val SEARCH_STRING: String = "search_string"
    const val SUCCESS = "success"

    // Partner Parameters
    const val PARTNER_TRANSACTION_ID = "transactionId"
    /**
     * Despite the PARTNER_ prefix, purchase sends this key and PARTNER_TRANSACTION_ID as callback
     * parameters as well.
     */
    const val PARTNER_QUANTITY = "productQuantity"
    const val PARTNER_PRODUCT_ID = "productids"
    const val PARTNER_PRICE = "productPrice"
    const val PRODUCT_PRICE_AMOUNT = "productPriceAmount"
    /**
     * Same text as CURRENCY, so either constant gives an identical key.
     */
    const val PARTNER_CURRENCY = "currency"
    const val PARTNER_SET_REVENUE = "setRevenue"
    const val PARTNER_COMMISSION_GROUP = "commission_group"
}
