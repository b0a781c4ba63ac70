/*
 * Adds an X-D-Token header, taken from Abp, to requests for the shop API host when a remote-config
 * toggle is on. The toggle is read once, when the interceptor is built, and is not re-read per
 * request.
 */
package com.cysario.appcea.data.authV2.interceptors

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.AbpTokenToggle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.util.abp.Abp
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AbpInterceptor(
    private val abp: Abp,
    firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider
) : Interceptor {

    private val isAbpEnabled: Boolean

    init {
        // TypeToken keeps the target type for Gson. Gson returns null for empty input, which the
        // elvis turns into disabled. Malformed JSON throws out of the constructor.
        val type = object : TypeToken<AbpTokenToggle>() {}.type
        val abpTokenToggle =
            Gson().fromJson<AbpTokenToggle>(firebaseRemoteConfigProvider.getString("abpToken"), type)
        isAbpEnabled = abpTokenToggle?.enable ?: false
    }

    private fun shouldAddAbp(request: Request): Boolean {
        return request.isFromHost("api-ecom.shop.example")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = if (isAbpEnabled && shouldAddAbp(request)) {
            // runBlocking holds the OkHttp thread until getToken returns. A null token still adds
            // the header, with an empty value.
            val token = runBlocking { abp.getToken() }
            // Uses add, not set, so an X-D-Token already on the request is kept and a second one
            // is appended.
            val headers = request.headers.newBuilder()
                .add("X-D-Token", token.orEmpty())
                .build()
            val requestWithToken = request.newBuilder()
                .headers(headers)
                .build()
            chain.proceed(requestWithToken)
        } else {
            chain.proceed(request)
        }
        return response
    }
}
