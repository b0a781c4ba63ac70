/*
 * Gson-mapped status message for an order, plus an enum that turns raw status strings into known
 * states.
 */
package com.cysario.appcea.websocket

import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @SerializedName("status")
    val status: String,
    @SerializedName("orderId")
    val orderId: String
) {
    enum class StatusEnum(val text: String) {
        PAYMENT_APPROVED("payment-approved"),
        PAYMENT_CANCELED("canceled"),
        /**
         * Matching ignores case, so "received" or "RECEIVED" also resolve here.
         */
        ORDER_RECEIVED("Received");

        companion object {
            // Finds the StatusEnum value whose text matches, ignoring case.
            fun fromTextOrNull(text: String?): StatusEnum? {
                // A null or unmatched text returns null instead of throwing.
                return values().find {
                    it.text.equals(text, ignoreCase = true)
                }
            }
        }
    }
}
