/*
 * Holds a card's available, total and used limits as strings, parcelable and JSON-mapped, and
 * derives display text and a usage percentage from them.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ela.cea.app.common.util.extension.toMoneyFormat
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
@JsonClass(generateAdapter = true)
data class Limit(
    @Json(name = "availableLimit") val availableLimit: String? = "",
    @Json(name = "totalLimit") val totalLimit: String? = "",
    @Json(name = "usedLimit") val usedLimit: String? = ""
) : Parcelable {
    /**
     * Null or blank gives ""; any other text is parsed as a double, so a non-numeric value throws
     * NumberFormatException.
     */
    fun getAvailableFormatted(): String =
        availableLimit?.takeIf { it.isNotBlank() }?.let { it.toDouble().toMoneyFormat() } ?: ""

    fun getTotalFormatted(): String =
        totalLimit?.takeIf { it.isNotBlank() }?.let { it.toDouble().toMoneyFormat() } ?: ""

    fun getUsedFormatted(): String =
        usedLimit?.takeIf { it.isNotBlank() }?.let { it.toDouble().toMoneyFormat() } ?: ""

    /**
     * For example, used "250" and total "1000" give 25, while used "3" gives 0.3, rounds to 0 and
     * is raised to 1 so any positive use shows. Used above total is not capped.
     */
    fun getUsedPercentage(): Int {
        // All three must be non-blank even though availableLimit is not used in the arithmetic.
        if (totalLimit.isNullOrBlank() || availableLimit.isNullOrBlank() || usedLimit.isNullOrBlank()) return 0
        val used = usedLimit.toDouble()
        // The negated comparison also returns 0 when the parsed value is NaN.
        if (!(used > 0)) return 0
        val total = totalLimit.toDouble()
        if (!(total > 0)) return 0
        val percentage = ((used / total) * 100).roundToInt()
        return if (percentage <= 1) 1 else percentage
    }
}
