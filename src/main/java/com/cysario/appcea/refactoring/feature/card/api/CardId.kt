/*
 * Wraps a card id, serialized under the lowercase JSON key "cardid".
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardId(
    @Json(name = "cardid")
    val cardid: String?
)
