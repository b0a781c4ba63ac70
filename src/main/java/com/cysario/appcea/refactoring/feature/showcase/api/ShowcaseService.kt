/*
 * Declares the Retrofit endpoints for partner showcases, name-based product search and showcases.
 * Each returns a nullable Response, so callers check success and body themselves. Filters and sort
 * travel as already formatted strings, and Retrofit leaves out a query parameter whose value is
 * null.
 */
package com.cysario.appcea.refactoring.feature.showcase.api

import com.cysario.appcea.refactoring.feature.showcase.data.ProductPagingData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

@Deprecated(
    message = "These endpoints should be migrated to ShowcaseServiceNew, that class has error treatment with AppError.",
    replaceWith = ReplaceWith("ShowcaseServiceNew")
)
interface ShowcaseService {
    /**
     * The promoter code goes into the path. The provider header defaults to 1 here, while
     * getShowcaseResponse sends the text vtex.
     */
    @GET("/search/products/partners/{promoterCode}")
    suspend fun getMinhaCeaShowcase(
        @Path("promoterCode") promoterCode: String,
        @Header("x-api-key") apiKey: String,
        @Header("provider") provider: Int = 1,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String?,
        @Query("filters") filters: String?
    ): Response<ProductPagingData>?

    @GET("/search/products")
    suspend fun getProducts(
        @Header("x-api-key") apiKey: String,
        @Header("cookie") cookie: String?,
        @Query("name") search: String? = null,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("filters") filters: String?,
        @Query("sort") sort: String?,
        @Query("sessionId") sessionId: String?
    ): Response<ProductPagingData>?

    @GET("/search/products/showcases")
    suspend fun getShowcaseResponse(
        @Header("x-api-key") apiKey: String,
        @Header("cookie") cookie: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("filters") filters: String?,
        @Query("sort") sort: String?,
        @Header("provider") provider: String = "vtex"
    ): Response<ProductPagingData>?
}
