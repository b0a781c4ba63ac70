/*
 * Retrofit GET for one coupon page, with page and onlyExpired as query parameters and the key in
 * the x-api-key header.
 */
package com.cysario.appcea.ui.activity.coupons.service

import com.cysario.appcea.ui.activity.coupons.service.dto.CouponsDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CouponsService {

    @GET("/coupon/v1/coupons")
    suspend fun getCoupons(
        @Query("page") page: Int,
        @Query("onlyExpired") onlyExpired: Boolean,
        @Header("x-api-key") apiKey: String,
    ): CouponsDTO

}
