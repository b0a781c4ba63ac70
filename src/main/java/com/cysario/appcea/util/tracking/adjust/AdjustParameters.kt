/*
 * Holds string keys for Adjust event parameters. The first group covers product, price, category,
 * content and currency keys; the second, named as partner keys, covers product ids, price,
 * quantity, transaction, currency and revenue.
 */
package com.cysario.appcea.util.tracking.adjust

/**
 * Class that contains the key parameters that some events in adjust expects
 */
object AdjustParameters {

    const val ADJUST_VTEX_ID_PARAM = "vtexid"
    const val ADJUST_SUCCESS_PARAM = "success"
    const val ADJUST_PRODUCT_ID_PARAM = "productid"
    const val ADJUST_PRICE_PARAM = "price"
    const val ADJUST_CATEGORY_ID_PARAM = "categoryid"
    const val ADJUST_CONTENT_ID_PARAM = "content_id"
    const val ADJUST_CONTENT_TYPE_PARAM = "content_type"
    const val ADJUST_CURRENCY_PARAM = "currency"

    /**
     * The partner currency key has the same value as ADJUST_CURRENCY_PARAM, so both constants name
     * one key.
     */
    const val ADJUST_PARTNER_PRODUCT_ID_PARAM = "productids"
    const val ADJUST_PARTNER_PRICE_PARAM = "productPrice"
    const val ADJUST_PARTNER_QUANTITY_PARAM = "productQuantity"
    const val ADJUST_PARTNER_TRANSACTION_ID_PARAM = "transactionId"
    const val ADJUST_PARTNER_CURRENCY_PARAM = "currency"
    const val ADJUST_PARTNER_SET_REVENUE_PARAM = "setRevenue"
}
