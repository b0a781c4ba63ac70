/*
 * Holds a challenge answer, serialized as a JSON object under the key "answer".
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Answer(
    @Json(name = "answer")
    val answer: String?
)
