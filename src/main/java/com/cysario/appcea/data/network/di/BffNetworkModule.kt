/*
 * Registers one Koin singleton Retrofit for the app backend host that decodes JSON with the shared
 * Gson instance and sends requests through the base OkHttpClient, so it gets the base headers,
 * error interceptor and timeouts but not the gateway header interceptor.
 */
package com.cysario.appcea.data.network.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.cysario.appcea.data.network.di.NetworkModule.BASE_OKHTTP_QUALIFIER
import com.cysario.appcea.data.network.di.NetworkModule.GSON_QUALIFIER
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BffNetworkModule {
    const val BFF_RETROFIT_QUALIFIER = "bffBaseRetrofit"

    val bffNetworkModule =
        module {
            single<Retrofit>(named(BFF_RETROFIT_QUALIFIER)) {
                Retrofit
                    .Builder()
                    .baseUrl("https://app.store.example/")
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(get(named(GSON_QUALIFIER))))
                    .client(get(named(BASE_OKHTTP_QUALIFIER)))
                    .build()
            }
        }
}
