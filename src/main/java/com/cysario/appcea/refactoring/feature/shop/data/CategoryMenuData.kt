/*
 * Describes one category menu entry decoded from JSON, with child entries of the same type nested
 * in menus to form a tree.
 */
package com.cysario.appcea.refactoring.feature.shop.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable and have defaults, so keys missing from the JSON use these values.
 */
@JsonClass(generateAdapter = true)
data class CategoryMenuData(
    @Json(name = "filter")
    val filter: String? = "",
    @Json(name = "filterMap")
    val filterMap: String? = "",
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "menus")
    val menus: List<CategoryMenuData>? = ArrayList(),
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "query")
    val query: String? = "",
    @Json(name = "queryV2")
    val queryMantis: String? = null,
    @Json(name = "style")
    val style: ShopMenuStyleData? = null,
    @Json(name = "landingpageName")
    val landingpageName: String? = null,
)
