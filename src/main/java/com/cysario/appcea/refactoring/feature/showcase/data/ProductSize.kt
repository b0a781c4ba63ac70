/*
 * Declares a product size whose availableQuantity falls back to 0 when omitted from JSON.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSize(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "availableQuantity") val availableQuantity: Int = 0
)
