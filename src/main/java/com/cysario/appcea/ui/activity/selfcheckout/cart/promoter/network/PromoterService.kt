/*
 * Retrofit endpoints that remove or set the promoter on a checkout order form's cart. Both use one
 * path and differ only by HTTP method, and PATCH sends a ReferralSendRequest body. Each returns a
 * raw Response, so HTTP errors come back as status codes, not exceptions.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.Path

interface PromoterService {
    @DELETE(REMOVE_PROMOTER_COIN)
    suspend fun removePromoterCoin(@Path("orderFormId") orderFormId: String): Response<Unit>

    @PATCH(SET_PROMOTER_COIN)
    suspend fun setPromoterCoin(
        @Path("orderFormId") orderFormId: String,
        @Body referralSendRequest: ReferralSendRequest
    ): Response<Unit>

    companion object {
        const val REMOVE_PROMOTER_COIN =
            "/b2c-ecommerce/api/v1/_checkout/_orderForm/{orderFormId}/_cart/_promoter"

        const val SET_PROMOTER_COIN =
            "/b2c-ecommerce/api/v1/_checkout/_orderForm/{orderFormId}/_cart/_promoter"
    }
}
