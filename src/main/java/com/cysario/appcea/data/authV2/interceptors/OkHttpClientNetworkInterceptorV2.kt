/*
 * Adds an Authorization header to requests for the two shop API hosts. When the session-expired
 * check matches the path, it instead answers locally with status 440. Other hosts, and requests
 * flagged with the ignore header, get only a user id token refresh for their path. Both use cases
 * are injected lazily from Koin's global context, so they resolve on the first request. Any
 * exception from these steps is reported, and the request still proceeds without Authorization.
 */
package com.cysario.appcea.data.authV2.interceptors

import com.cysario.appcea.data.authV2.security.accessToken.domain.GetAccessTokenUseCase
import com.cysario.appcea.data.authV2.security.accessToken.domain.ShouldReturnSessionExpiredUseCase
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.orFalse
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.java.KoinJavaComponent.inject

class OkHttpClientNetworkInterceptorV2 : CeAInterceptorV2 {

    private val getAccessTokenUseCase: GetAccessTokenUseCase by inject(GetAccessTokenUseCase::class.java)
    private val shouldReturnSessionExpiredUseCase: ShouldReturnSessionExpiredUseCase by inject(
        ShouldReturnSessionExpiredUseCase::class.java
    )

    private fun getAccessToken() = getAccessTokenUseCase.accessToken

    private fun refreshUserIdToken(path: String) = getAccessTokenUseCase.refreshUserIdToken(path)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers.newBuilder()
        val path = request.url.toUrl().path

        // Requests to other hosts, or flagged to skip this interceptor, only refresh the user id token
        try {
            // && binds tighter than ||, so the test reads: neither shop host, or the flag is set.
            // String?.toBoolean() is true only for "true" in any letter case, so a missing header
            // counts as false.
            if (!"api-ecom.shop.example".equals(request.url.host) && !"api.shop.example".equals(request.url.host) ||
                request.headers["ignoreAccessTokenV2Interceptor"].toBoolean().orFalse()
            ) {
                refreshUserIdToken(path)
            } else {
                // The token is fetched before the 440 check, so that fetch runs even when the call
                // is answered locally.
                val token = getAccessToken()
                if (shouldReturnSessionExpiredUseCase.invoke(path)) {
                    // This response never reaches the server; its body is empty and has no media
                    // type.
                    return Response.Builder()
                        .request(request)
                        .message("Invalid user token")
                        .protocol(Protocol.HTTP_1_1)
                        .code(440)
                        .body("".toResponseBody(null))
                        .build()
                }
                headers.add(AUTHORIZATION_KEY, token)
            }
        } catch (exception: Exception) {
            TrackingError.send(exception)
        }
        // Runs on every path, including after an exception, so the internal flag header is never
        // sent.
        headers.removeAll("ignoreAccessTokenV2Interceptor")

        val builtHeader = headers.build()
        val builder = request.newBuilder().headers(builtHeader)
        return chain.proceed(builder.build())
    }

    companion object {
        const val AUTHORIZATION_KEY = "Authorization"
    }
}
