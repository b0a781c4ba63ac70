/*
 * Supplies an HTTP logging interceptor set to Level.NONE, so nothing is logged.
 */
package com.cysario.appcea.data.authV2.interceptors

import okhttp3.logging.HttpLoggingInterceptor

class OkHttpClientLoggingInterceptorV2 : CeALoggingInterceptorV2 {

    /**
     * Built once per instance; the getter always returns this same object.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    override val interceptor
        get() = loggingInterceptor
}
