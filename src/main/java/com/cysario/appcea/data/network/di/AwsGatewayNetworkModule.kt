/*
 * Registers Koin singletons for the gateway host: an OkHttpClient derived from the base client
 * with an added header interceptor, and two Retrofit instances over that one client, one decoding
 * with Moshi and one with Gson. Definitions resolve lazily by qualifier, so asking for either
 * Retrofit pulls in the gateway client, which in turn pulls in the base client and the header
 * interceptor. Callers choose a Retrofit by qualifier according to which JSON converter their API
 * models expect.
 */
package com.cysario.appcea.data.network.di

import br.com.pelnenia.appb2c.data.extension.addInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.cysario.appcea.data.network.di.NetworkModule.BASE_OKHTTP_QUALIFIER
import com.cysario.appcea.data.network.di.NetworkModule.GSON_QUALIFIER
import com.cysario.appcea.data.network.di.NetworkModule.MOSHI_QUALIFIER
import com.cysario.appcea.data.network.interceptor.AwsGatewayHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Qualifiers are plain strings, so callers should use these constants; a mistyped name only fails
 * when Koin resolves it at runtime.
 */
object AwsGatewayNetworkModule {
    const val AWS_GATEWAY_MOSHI_RETROFIT_QUALIFIER = "awsGatewayMoshiRetrofit"
    const val AWS_GATEWAY_GSON_RETROFIT_QUALIFIER = "awsGatewayGsonRetrofit"
    const val AWS_GATEWAY_OKHTTP_QUALIFIER = "awsGatewayOkHttp"
    const val AWS_GATEWAY_HEADER_INTERCEPTOR = "awsGatewayHeaderInterceptor"

    val awsGatewayNetworkModule =
        module {
            single<Retrofit>(named(AWS_GATEWAY_MOSHI_RETROFIT_QUALIFIER)) {
                Retrofit
                    .Builder()
                    .baseUrl("https://api.store.example/")
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .addConverterFactory(MoshiConverterFactory.create(get(named(MOSHI_QUALIFIER))))
                    .client(get(named(AWS_GATEWAY_OKHTTP_QUALIFIER)))
                    .build()
            }

            single<Retrofit>(named(AWS_GATEWAY_GSON_RETROFIT_QUALIFIER)) {
                Retrofit
                    .Builder()
                    .baseUrl("https://api.store.example/")
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(get(named(GSON_QUALIFIER))))
                    .client(get(named(AWS_GATEWAY_OKHTTP_QUALIFIER)))
                    .build()
            }

            // Building from newBuilder keeps the base client's interceptors, timeouts and shared
            // connection pool, adding only this host's header interceptor while leaving the base
            // client unchanged.
            single<OkHttpClient>(named(AWS_GATEWAY_OKHTTP_QUALIFIER)) {
                get<OkHttpClient>(named(BASE_OKHTTP_QUALIFIER))
                    .newBuilder()
                    // The header interceptor runs first in the chain
                    .addInterceptor(0, get<Interceptor>(named(AWS_GATEWAY_HEADER_INTERCEPTOR)))
                    .build()
            }

            // The remote config provider is resolved by type with no qualifier.
            single<Interceptor>(named(AWS_GATEWAY_HEADER_INTERCEPTOR)) {
                AwsGatewayHeaderInterceptor(
                    remoteConfigProvider = get()
                )
            }
        }
}
