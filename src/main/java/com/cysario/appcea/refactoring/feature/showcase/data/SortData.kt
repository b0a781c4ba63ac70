/*
 * Holds one sort option from JSON: a key, a label and a type, all required non-null strings.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SortData(
    @Json(name = "key")
    val key: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "type")
    val type: String
)
