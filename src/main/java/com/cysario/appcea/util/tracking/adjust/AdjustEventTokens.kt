package com.cysario.appcea.util.tracking.adjust

/**
 * Class that contains the tokens of the events that were configured inside the adjust dashboard
 */
object AdjustEventTokens {

    private const val ADJUST_CONTENT_VIEW = "3981ff"
    private const val ADJUST_ADD_PAYMENT_INFO = "wkigx1"
    private const val ADJUST_ADD_TO_CART = "d3v48a"
    private const val ADJUST_INITIATED_CHECKOUT = "kpuv9q"
    private const val ADJUST_PURCHASE = "4o1s0c"

    /**
     * @param eventName is the event method that will be submitted to adjust
     * @return return the token for the correspondent event
     */
    fun getTokenForEvent(eventName: String): String? {
        // Matching is exact and case-sensitive, and the keys mix naming styles as they stand, so a
        // name like "add_payment_info" gets no token.
        return when (eventName) {
            "CONTENT_VIEW" -> ADJUST_CONTENT_VIEW
            "addPaymentInfo" -> ADJUST_ADD_PAYMENT_INFO
            "add_to_cart" -> ADJUST_ADD_TO_CART
            "begin_checkout" -> ADJUST_INITIATED_CHECKOUT
            "purchase" -> ADJUST_PURCHASE
            else -> {
                // Null means no token is configured for the event.
                null
            }
        }
    }
}
