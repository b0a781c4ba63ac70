/*
 * Top-level response holding the list of statement months and the support URLs; either may be
 * null.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardStatementMonthsResponse(
    @Json(name = "months")
    val months: List<CardStatementMonth>?,
    @Json(name = "support_urls")
    val supportUrl: CardStatementSupportUrls?
)
