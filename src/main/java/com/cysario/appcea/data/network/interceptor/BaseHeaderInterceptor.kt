/*
 * Builds each request's headers from the session header map and then appends the request's own
 * headers. Session values come first, and a name present in both appears twice rather than being
 * overwritten.
 */
package com.cysario.appcea.data.network.interceptor

import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

class BaseHeaderInterceptor(private val sessionHeaders: SessionHeaders) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = sessionHeaders.get().toHeaders()

        val request = chain.request()

        val requestHeaders = headers.newBuilder()
            .addAll(request.headers)
            .build()

        return chain.proceed(
            request.newBuilder()
                .headers(requestHeaders)
                .build()
        )
    }
}
