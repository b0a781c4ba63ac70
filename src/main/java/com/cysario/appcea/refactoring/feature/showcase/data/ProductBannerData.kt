/*
 * Holds a product banner read from JSON by Moshi; all five fields are optional strings that
 * default to null when their key is missing.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBannerData(
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "background") val background: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "link") val link: String? = null,
    @Json(name = "text") val text: String? = null,
)
