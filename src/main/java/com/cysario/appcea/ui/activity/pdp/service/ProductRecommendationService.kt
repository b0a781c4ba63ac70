/*
 * Declares Retrofit suspend calls that return ProductRecommendationsPagingData, either one page
 * filtered by up to three category levels or a list keyed by a product id.
 */
package com.cysario.appcea.ui.activity.pdp.service

import com.cysario.appcea.ui.activity.detailProduct.detail.recommendations.repository.data.ProductRecommendationsPagingData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductRecommendationService {
    /**
     * Retrofit drops a query whose value is null, so leaving category2 or category3 at their
     * defaults sends only the levels given.
     */
    @GET("/search/products/recommendations/pdp")
    suspend fun getProducts(
        @Query("category-1") category1: String,
        @Query("category-2") category2: String? = null,
        @Query("category-3") category3: String? = null,
        @Query("page") page: Int,
        @Query("count") pageSize: Int
    ) : ProductRecommendationsPagingData

    @GET("/search/products/{productId}/acessories")
    suspend fun getProductLook(
        @Path("productId") productId: String
    ) : ProductRecommendationsPagingData
}
