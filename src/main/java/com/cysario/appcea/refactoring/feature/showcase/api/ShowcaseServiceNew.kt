/*
 * Declares the showcase endpoint returning the body directly; as a suspend Retrofit call it throws
 * on a non-2xx status instead of returning a Response.
 */
package com.cysario.appcea.refactoring.feature.showcase.api

import com.cysario.appcea.refactoring.feature.showcase.data.ProductPagingData

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ShowcaseServiceNew {
    @GET("/search/products/showcases")
    suspend fun getShowcase(
        @Header("cookie") cookie: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("filters") filters: String?,
        @Query("sort") sort: String?,
        @Header("provider") provider: String = "vtex"
    ): ProductPagingData
}
