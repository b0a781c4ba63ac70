/*
 * Request body that names a card for the statement call; any of the three fields may be null or
 * absent.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CardStatementId(
    @Json(name = "cardid")
    val cardid: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "cardhash")
    val cardhash: String?
)
