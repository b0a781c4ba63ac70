/*
 * Derives shipping values for a cart item from its first delivery option only. getShippingDate
 * turns that option's estimate text into a date offset from now, and getTransactionShippingMethods
 * reads its selected SLA as text.
 */
package com.cysario.appcea.domian.model.cart.deliveries

import com.cysario.appcea.domian.model.cart.CartItemDeliveryOptionsViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import java.io.IOException
import java.util.Calendar
import java.util.Date

object ShippingUtils {
    /**
     * A null offset leaves the calendar at the current moment, so the caller gets "now".
     */
    private fun getDaysFrom(daysFrom: Int?): Date {
        val dateCal = Calendar.getInstance()
        daysFrom?.let {
            dateCal.add(Calendar.DAY_OF_YEAR, it)
        }
        return dateCal.time
    }

    @Throws(IOException::class)
    fun getShippingDate(cartItem: CartItemModel): Date {
        // A null or empty options list falls through to the current date. A text with no digits
        // also gives the current date, since toIntOrNull returns null. Example: "5bd" becomes 5,
        // giving today plus 5 days.
        return cartItem.deliveryOptions?.let {
            if (it.isEmpty()) null
            // Only the digits of the estimate text are taken as the number of days
            else getDaysFrom(it[0]?.shippingEstimate?.filter { c -> c.isDigit() }?.toIntOrNull())
        } ?: run {
            Date()
        }
    }

    fun getTransactionShippingMethods(cartItem: CartItemModel): String {
        // getOrNull also covers an empty list, so any missing link in the chain yields "NA".
        return cartItem.deliveryOptions?.getOrNull(0)?.selectedInfo?.sla ?: "NA"
    }
}
