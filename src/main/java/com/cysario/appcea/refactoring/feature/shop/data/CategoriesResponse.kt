/*
 * Models one category response read from JSON; the JSON key queryV2 fills queryMantis.
 */
package com.cysario.appcea.refactoring.feature.shop.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so keys missing from the JSON keep these values.
 */
@JsonClass(generateAdapter = true)
data class CategoriesResponse(
    @Json(name = "filter")
    val filter: String = "",
    @Json(name = "filterMap")
    val filterMap: String = "",
    @Json(name = "label")
    val label: String = "",
    @Json(name = "menus")
    val menus: List<CategoryMenuData>? = ArrayList(),
    @Json(name = "name")
    val name: String = "",
    @Json(name = "query")
    val query: String = "",
    @Json(name = "queryV2")
    val queryMantis: String? = null,
)
