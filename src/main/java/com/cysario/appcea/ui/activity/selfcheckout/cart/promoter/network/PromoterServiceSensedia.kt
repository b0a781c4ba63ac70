/*
 * Retrofit endpoints that fetch promoter data by store code and post a promoter rating.
 * getPromoterData returns the parsed model directly, so a non-2xx reply throws HttpException,
 * while sendPromoterRating returns a raw Response.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.network

import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterRatingModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PromoterServiceSensedia {

    @GET("digital-shop/minha-cea/v1/stores/{code}")
    suspend fun getPromoterData(@Path("code") code: String): MinhaCeAPromoterModel

    @POST("digital-shop/minha-cea/v1/orders/affiliate/rating")
    suspend fun sendPromoterRating(@Body requestBody: MinhaCeAPromoterRatingModel): Response<Unit>
}
