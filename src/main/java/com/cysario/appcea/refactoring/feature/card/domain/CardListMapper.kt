/*
 * Wraps the JSON object whose required cards key holds the CardMapper entries.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardListMapper(
        @Json(name = "cards")
        val cards: List<CardMapper>
)
