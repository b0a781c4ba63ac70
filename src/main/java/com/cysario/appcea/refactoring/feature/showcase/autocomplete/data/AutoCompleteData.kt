/*
 * Moshi payload for autocomplete; the terms list may be absent.
 */
package com.cysario.appcea.refactoring.feature.showcase.autocomplete.data

import com.squareup.moshi.Json

data class AutoCompleteData(
    @Json(name = "terms")
    val terms: List<String>?
)
