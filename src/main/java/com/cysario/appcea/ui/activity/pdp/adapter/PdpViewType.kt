/*
 * Lists the row kinds of the product page. The adapters return an entry's ordinal as their view
 * type, so the order of entries matters. spanSize defaults to 2.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

@Suppress("TOO_MANY_LINES_IN_LAMBDA")
enum class PdpViewType(
    val spanSize: Int = 2
) {
    ACTIONS,
    BUY,
    MINHA_CEA_PROMOTER,
    SELLER,
    TITLE,
    RATING_STARS,
    COLOR,
    SIZE,
    HIGHLIGHT_TAG,
    PRICE,
    RUNNING_OUT,
    RETURN,
    PICKUP_IN_STORE,
    SPACING,
    CEAPAY,
    CEAEVC,
    LOOK_LIST,
    LOOK_ITEM,
    LOOK_LOADING,
    LOOK_EMPTY,
    LOOK_ERROR,
    REVIEW_STORE_HEADER,
    REVIEW_PRODUCT_HEADER,
    REVIEW_OPINION,
    REVIEW_LOADING,
    REVIEW_LOAD_MORE,
    REVIEW_COMPLETED,
    REVIEW_ITEM_ERROR,
    REVIEW_REFRESH_ERROR,
    REVIEW_FOOTER,
    RECOMMENDATION_HEADER,
    /**
     * This is the only entry that sets spanSize to 1. Every other entry keeps the default of 2.
     */
    RECOMMENDATION_ITEM(spanSize = 1),
    RECOMMENDATION_LOADING,
    RECOMMENDATION_FOOTER,
    SHIPPING,
    DESCRIPTION,
    SPECIFICATIONS,
}
