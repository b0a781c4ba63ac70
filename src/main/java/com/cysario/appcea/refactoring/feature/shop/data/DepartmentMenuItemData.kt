/*
 * Holds one department menu entry read from a JSON object, each property under a key of the same
 * name. Only id and name lack defaults, so a JSON object must contain them; any other missing key
 * becomes an empty string, false, or null for landingpageName.
 */
package com.cysario.appcea.refactoring.feature.shop.data

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DepartmentMenuItemData(
    @Json(name = "colorend")
    val colorend: String = "",
    @Json(name = "colorstart")
    val colorstart: String = "",
    @Json(name = "departmentName")
    val departmentName: String = "",
    @Json(name = "hasCategories")
    val hasCategories: Boolean = false,

    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "filter")
    val filter: String = "",
    @Json(name = "filterMap")
    val filterMap: String = "",
    @Json(name = "label")
    val label: String = "",
    @Json(name = "query")
    val query: String = "",
    @Json(name = "landingpageName")
    val landingpageName: String? = null,
)
