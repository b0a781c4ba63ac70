/*
 * Builds Retrofit service proxies for one fixed base URL, each call assembling a new Retrofit with
 * a Moshi converter and an OkHttp client from httpClientAndInterceptor. The builders differ only
 * in how extra headers arrive, as a map or as ready OkHttp Headers, and in the call adapter:
 * RxJava2 for the service builders and coroutines for the deprecated build. The client comes from
 * Koin, so Koin must be started before any builder runs.
 */
package com.cysario.appcea

import br.com.pelnenia.appb2c.data.extension.addInterceptor
import br.com.pelnenia.appb2c.data.interceptors.NetworkInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.cysario.appcea.data.network.interceptor.ErrorInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object Retrofit {

    /**
     * A null map passes null headers on to NetworkInterceptor, and toHeaders turns each map entry
     * into one header; reified T supplies the class that Retrofit proxies, so T must be an
     * interface.
     */
    inline fun <reified T> buildService(headers: Map<String, String>? = null): T {
        return retrofit2.Retrofit.Builder().apply {
            baseUrl("https://mobile.shop.example/")
            addConverterFactory(MoshiConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            client(httpClientAndInterceptor(headers?.let { it.toHeaders() }))
        }.build().create(T::class.java)
    }

    @Deprecated("Retrofit should be retrieved from koin injection, see LegacyNetworkModule")
    inline fun <reified T> build(headers: Map<String, String>? = null): T {
        return retrofit2.Retrofit.Builder().apply {
            baseUrl("https://mobile.shop.example/")
            addConverterFactory(MoshiConverterFactory.create())
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(httpClientAndInterceptor(headers?.let { it.toHeaders() }))
        }.build().create(T::class.java)
    }

    inline fun <reified T> buildServiceByHeaders(headers: Headers? = null): T {
        return retrofit2.Retrofit.Builder().apply {
            baseUrl("https://mobile.shop.example/")
            addConverterFactory(MoshiConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            client(httpClientAndInterceptor(headers))
        }.build().create(T::class.java)
    }

    /**
     * Both Koin delegates are lazy, so the named lookups happen only when the return reads them.
     * newBuilder keeps the authenticated client's own interceptors and settings. The one-minute
     * timeouts override that client's values, NetworkInterceptor goes ahead of its interceptors,
     * and the error interceptor goes after them.
     */
    fun httpClientAndInterceptor(headers: Headers? = null): OkHttpClient {
        val okHttpClientAuth: OkHttpClient by KoinJavaComponent.inject(
            OkHttpClient::class.java,
            named("authOkHttpClient")
        )

        val errorInterceptor: ErrorInterceptor by KoinJavaComponent.inject(
            Interceptor::class.java,
            named("errorInterceptor")
        )

        return okHttpClientAuth.newBuilder()
            .connectTimeout(1L, TimeUnit.MINUTES)
            .writeTimeout(1L, TimeUnit.MINUTES)
            .readTimeout(1L, TimeUnit.MINUTES)
            // The network interceptor is placed first in the chain
            .addInterceptor(0, NetworkInterceptor(headers))
            .addInterceptor(errorInterceptor)
            .build()
    }
}
