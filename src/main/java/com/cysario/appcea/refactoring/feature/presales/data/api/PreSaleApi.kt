/*
 * Declares Retrofit suspend GET calls: participation data looked up by cpf, and a profile fetched
 * without parameters.
 */
package com.cysario.appcea.refactoring.feature.presales.data.api

import com.cysario.appcea.refactoring.feature.ceaevc.data.model.ParticipationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData

import retrofit2.http.GET
import retrofit2.http.Query

interface PreSaleApi {

    /**
     * Absolute URLs override the Retrofit base URL; cpf is sent as a query parameter.
     */
    @GET("https://api.store.example//digital-shop/store-vc/v1/storevc/participation")
    suspend fun getParticipation(@Query("cpf") cpf: String): ParticipationData

    @GET("https://api-ecom.store.example/digital-shop/bff/profile/b2c-profile/api/v2/_profile")
    suspend fun getProfile(
    ): UserData

}
