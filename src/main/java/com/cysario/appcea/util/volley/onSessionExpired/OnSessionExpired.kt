/*
 * Sets the callable contract for session-expiry handlers and the request code and extra key they
 * share; Flow tells each handler which screen hit the expiry.
 */
package com.cysario.appcea.util.volley.onSessionExpired

interface OnSessionExpired {
    operator fun invoke()

    companion object {
        const val SESSION_EXPIRED_REQUEST_CODE = 900
        const val EXTRA_SESSION_EXPIRED_FLOW = "EXTRA_SESSION_EXPIRED_FLOW"
    }

    enum class Flow {
        DEFAULT,
        ORDERS,
        WISHLIST,
        WISHLIST_ADD,
        WISHLIST_REMOVE,
        CARD_CEA,
        DELIVERY_ADDRESS,
        MY_PROFILE,
        MY_PROFILE_UPLOAD_IMAGE,
        CART,
        CART_PAYMENT_SAVE,
        CART_PAYMENT_REMOVE,
        CART_PAYMENT_TWO_CARD_SAVE
    }
}
