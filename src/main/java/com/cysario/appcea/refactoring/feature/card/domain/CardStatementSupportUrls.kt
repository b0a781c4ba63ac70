/*
 * Holds two optional statement support links, each an empty string when its JSON key is absent.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardStatementSupportUrls(

    @Json(name = "fees_url")
    val fees: String? = "",

    @Json(name = "international_values_url")
    val values: String? = ""
)
