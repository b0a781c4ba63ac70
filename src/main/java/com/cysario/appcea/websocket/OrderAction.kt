/*
 * Gson-serialized request that pairs an action name with an order id, with a constant for the
 * status-query action.
 */
package com.cysario.appcea.websocket

import com.google.gson.annotations.SerializedName

data class OrderAction(
    @SerializedName("action") val action: String,
    @SerializedName("orderId") val orderId: String
) {
    companion object {
        const val ORDER_STATUS_ACTION = "orderstatus"
    }
}
