/*
 * Declares the Retrofit endpoints for gamification missions. Each call returns a Deferred of a raw
 * Response, so callers await it and check the HTTP status themselves.
 */
package com.cysario.appcea.data.source.remote.service

import com.cysario.appcea.data.model.request.QuizzBodyRequest
import com.cysario.appcea.data.model.response.EndMissionResponse
import com.cysario.appcea.data.model.response.QuizzResponse
import com.cysario.domain.entity.qrcode.PostQrcode
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GamificationService {
    @GET("digital-shop/cea-vc/v1/gamification/Mission/{id}")
    fun requestQuizzDataAsync(@Path("id") id: Long): Deferred<Response<QuizzResponse>>

    /**
     * Posting a quiz step returns the same QuizzResponse shape as fetching the mission.
     */
    @POST("digital-shop/cea-vc/v1/gamification/Mission/Quizz")
    fun postStepAsync(@Body body: QuizzBodyRequest): Deferred<Response<QuizzResponse>>

    /**
     * QR code submission answers with EndMissionResponse instead.
     */
    @POST("digital-shop/cea-vc/v1/gamification/QRCode")
    fun postQrcodeDataAsync(@Body body: PostQrcode) : Deferred<Response<EndMissionResponse>>
}
