/*
 * Holds a parcelable countdown banner's texts, colours and expiry, and converts the expiry to
 * local time to decide whether the countdown is still running.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ela.cea.app.common.util.Locale
import ela.cea.app.common.util.extension.getCountDownTotalSecondsInMillis
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

@Parcelize
data class Counter(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("text_color")
    val text_color: String?,
    @SerializedName("background_color") val background_color: String?,
    @SerializedName("expire_at") val expire_at: String?,
    @SerializedName("expire_at_utc") val expire_at_utc: String?
) : Parcelable {
    /**
     * Prefers expire_at_utc and falls back to expire_at unchanged when it is null. A parse failure
     * yields null. For example, 12:00:00 UTC becomes 09:00:00 on a device set to UTC-3.
     */
    val expireAtWithLocalTimeZone: String?
        get() {
            return try {
                expire_at_utc?.let {
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.BRAZIL)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val value: Date = format.parse(it)
                    // Changing the zone on the same formatter between parse and format shifts the
                    // instant into local time. The pattern has no zone field, so the output
                    // carries none.
                    format.timeZone = TimeZone.getDefault()
                    format.format(value)
                } ?: expire_at
            } catch (e: ParseException) {
                null
            }
        }

    /**
     * A null from either the expiry or the helper becomes -1 and counts as expired. A result of
     * exactly 0 counts as not expired.
     */
    fun isNotExpired(): Boolean = (expireAtWithLocalTimeZone?.getCountDownTotalSecondsInMillis() ?: -1) >= 0
}
