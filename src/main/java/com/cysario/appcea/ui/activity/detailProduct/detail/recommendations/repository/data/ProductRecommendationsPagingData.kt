/*
 * Holds one page of product recommendations: its paging numbers under the JSON key pageable and
 * its products under the key products.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail.recommendations.repository.data

import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRecommendationsPagingData(
    @Json(name = "pageable") val pageable: ProductRecommendationsPageableData, @Json(name = "products") val productsList: List<ProductData>
)
