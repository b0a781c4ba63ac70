/*
 * Holds a seller's id and name from JSON; either may be missing or null.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerData(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?
)
