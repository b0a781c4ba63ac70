/*
 * Retrofit endpoint that uploads the email and token pair with a PUT and passes the API key as a
 * header. A non-2xx reply still returns a Response instead of throwing.
 */
package com.cysario.appcea.util.firebasetoken.data.remote

import com.cysario.appcea.util.firebasetoken.data.model.request.FirebaseTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

interface FirebaseTokenApi {

    @PUT("/vision/tokens")
    suspend fun sendFirebaseToken(
        @Body body: FirebaseTokenRequest,
        @Header("x-api-key") apiKey: String
    ): Response<Any>
}
