/*
 * Pairs a card id with a card hash under the JSON keys "cardid" and "cardhash"; either may be
 * null.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardMonthId(
    @Json(name = "cardid")
    val cardid: String?,
    @Json(name = "cardhash")
    val cardhash: String?
)
