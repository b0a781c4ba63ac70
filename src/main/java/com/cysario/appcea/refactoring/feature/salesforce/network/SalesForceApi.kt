/*
 * Retrofit calls to one SalesForce client endpoint that look up the SalesForce ID, either by
 * device ID or by user key, differing only in the query parameter.
 */
package com.cysario.appcea.refactoring.feature.salesforce.network

import com.cysario.appcea.refactoring.feature.salesforce.network.model.SalesForceIdResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SalesForceApi {
    @GET("https://api.shop.example/digital-shop/v1/salesforce/client")
    suspend fun getSalesForceIdForDevice(@Query("deviceID") deviceID: String): SalesForceIdResponse

    @GET("https://api.shop.example/digital-shop/v1/salesforce/client")
    suspend fun getSalesForceIdForUser(@Query("key") key: String): SalesForceIdResponse
}
