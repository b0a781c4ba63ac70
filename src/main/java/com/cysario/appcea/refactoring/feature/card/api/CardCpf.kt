/*
 * Wraps the document used to look up cards, serialized under the JSON key "document".
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardCpf(
    @Json(name = "document")
    val document: String?
)
