/*
 * Holds the paging numbers of a recommendations response, read from the JSON keys page, totalItems
 * and maxPage, each a required integer.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail.recommendations.repository.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductRecommendationsPageableData(
    @Json(name = "page") val page: Int, @Json(name = "totalItems") val totalItems: Int, @Json(name = "maxPage") val maxPage: Int
)
