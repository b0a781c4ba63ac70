/*
 * Holds a voucher's description and raw expiration timestamp, and turns that timestamp into a
 * display date.
 */
package com.cysario.appcea.domian.model.discount

import java.text.SimpleDateFormat
import java.util.TimeZone

data class DiscountVoucher(
    val description: String,
    val expiration_date: String
) {
    // Converts the UTC timestamp into dd/MM/yyyy, or "" when there is no date.
    fun getExpirationDate(): String? {
        return if (expiration_date.isNotEmpty()) {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            df.timeZone = TimeZone.getTimeZone("UTC")
            // parse throws ParseException when the text doesn't fit the pattern exactly, such as
            // when milliseconds are missing.
            val date = df.parse(expiration_date)
            // No zone is set here, so output uses the device default zone.
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            formatter.format(date)
        } else {
            ""
        }
    }
}
