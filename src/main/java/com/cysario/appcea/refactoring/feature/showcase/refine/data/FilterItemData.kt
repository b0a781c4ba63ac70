/*
 * Holds one filter option read from JSON: its value, its label, and an optional nested FilterData
 * that defaults to null.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterItemData(
    @Json(name = "value")
    val value: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "child")
    val child: FilterData? = null,
)
