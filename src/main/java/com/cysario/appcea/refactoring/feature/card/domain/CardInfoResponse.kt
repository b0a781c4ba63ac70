/*
 * Holds the card info JSON body. invoices is required, both limits default to null, and
 * isAuthorized defaults to false when is_authorized is absent.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfoResponse(
    @Json(name = "invoices")
    val invoices: List<Invoice>,
    @Json(name = "cardBuyLimit")
    val cardBuyLimit: Limit? = null,
    @Json(name = "withdrawalLimit")
    val withdrawalLimit: Limit? = null,
    @Json(name = "is_authorized")
    val isAuthorized: Boolean? = false
)
