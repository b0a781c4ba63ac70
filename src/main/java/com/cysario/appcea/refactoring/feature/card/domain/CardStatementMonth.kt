/*
 * Holds one statement month; id and name default to empty strings when absent from JSON, while
 * invoice has no default.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardStatementMonth(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "invoice")
    val invoice: Invoice?,
    @Json(name = "name")
    val name: String? = ""
)
