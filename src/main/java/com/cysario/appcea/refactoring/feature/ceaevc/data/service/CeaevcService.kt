/*
 * Declares the Retrofit endpoints for the loyalty feature: a participation lookup by cpf and an
 * opt-in POST. Both return Observable<Response<…>>, so non-2xx replies still arrive as emissions
 * and only transport failures reach onError.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.data.service

import com.cysario.appcea.refactoring.feature.ceaevc.data.model.ParticipationData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinDataResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CeaevcService {

    /**
     * An absolute URL here overrides the Retrofit base URL for this call.
     */
    @GET("https://api.shop.example/digital-shop/loyalty/v1/loyalty/participation")
    fun participation(@Query("cpf") cpf: String): Observable<Response<ParticipationData>>

    /**
     * The leading slash resolves this path from the host root of the base URL.
     */
    @POST("/b2c-registration/api/v1/_user/_send_optin")
    fun sendOptin(@Body sendOptinData: SendOptinData): Observable<Response<SendOptinDataResponse>>
}
