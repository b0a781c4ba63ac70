/*
 * Turns a cookie's fields into one header-style string whose expires attribute is maxAge seconds
 * after the moment of the call, written in GMT.
 */
package tech.pritafen.eitri.android.models

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class Cookie(
    val name: String, val value: String, val domain: String,
    val path: String, val maxAge: Int
) {
    fun toCookieString(): String {
        val calendar = Calendar.getInstance()
        // The expiry is relative to now, so maxAge 3600 gives one hour ahead, and a negative value
        // gives a past date.
        calendar.add(Calendar.SECOND, maxAge)
        val expires = calendar.time
        // The English locale keeps day and month names fixed whatever the device locale.
        val df = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
        df.timeZone = TimeZone.getTimeZone("GMT")
        val expiresStr = df.format(expires)
        return "${name}=${value}; domain=${domain}; path=${path}; expires=${expiresStr}"
    }
}
