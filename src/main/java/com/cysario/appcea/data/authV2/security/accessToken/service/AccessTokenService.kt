/*
 * Retrofit declarations for one form-encoded POST to the OAuth token endpoint, offered as a Call
 * for blocking use and as a suspend function. Retrofit omits null @Field values, so the app-token
 * request sends only grant_type. Every request carries the header named by
 * IGNORE_ACCESS_TOKEN_V2_INTERCEPTOR_KEY, set to true by default.
 */
package com.cysario.appcea.data.authV2.security.accessToken.service

import com.cysario.appcea.data.authV2.security.accessToken.AccessTokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AccessTokenService {

    /**
     * Returns an unexecuted Call. The caller must run execute or enqueue.
     */
    @FormUrlEncoded
    @POST("digital-shop/oauth/v2/token")
    fun getTokenSync(
        @Field("grant_type") granType: String,
        @Field("username") email: String? = null,
        @Field("password") password: String? = null,
        @Field("origin") origin: String? = null,
        @Header("Authorization") basicAuthorization: String,
        @Header(IGNORE_ACCESS_TOKEN_V2_INTERCEPTOR_KEY) ignoreAccessTokenV2Interceptor: Boolean = true,
    ): Call<AccessTokenResponse>

    /**
     * Same request as getTokenSync, but it suspends and returns the parsed body.
     */
    @FormUrlEncoded
    @POST("digital-shop/oauth/v2/token")
    suspend fun getToken(
        @Field("grant_type") granType: String,
        @Field("username") email: String? = null,
        @Field("password") password: String? = null,
        @Field("origin") origin: String? = null,
        @Header("Authorization") basicAuthorization: String,
        @Header(IGNORE_ACCESS_TOKEN_V2_INTERCEPTOR_KEY) ignoreAccessTokenV2Interceptor: Boolean = true,
    ): AccessTokenResponse

    companion object {
        /**
         * Header name that tags requests so an interceptor can recognise them by this key.
         */
        const val IGNORE_ACCESS_TOKEN_V2_INTERCEPTOR_KEY = "ignoreAccessTokenV2Interceptor"
    }
}
