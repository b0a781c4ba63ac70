/*
 * Holds one filter as read from JSON: its key, label, whether several options may be picked, its
 * options and type, and a hidden flag that is false when absent.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterData(
    @Json(name = "key")
    val key: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "isMultipleSelectable")
    val multiSelectable: Boolean,
    @Json(name = "values")
    val values: List<FilterItemData>,
    @Json(name = "type")
    val type: String,
    @Json(name = "isHidden")
    val isHidden: Boolean = false,
)
