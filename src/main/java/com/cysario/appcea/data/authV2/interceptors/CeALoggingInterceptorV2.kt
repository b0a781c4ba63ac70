/*
 * Exposes a configured OkHttp logging interceptor as a property.
 */
package com.cysario.appcea.data.authV2.interceptors

import okhttp3.logging.HttpLoggingInterceptor

interface CeALoggingInterceptorV2 {
    val interceptor: HttpLoggingInterceptor
}
