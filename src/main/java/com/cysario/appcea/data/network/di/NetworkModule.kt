/*
 * Defines the shared networking graph the other two modules build on: named Gson and Moshi
 * instances, the two base interceptors, and a base OkHttpClient derived from a client registered
 * as authOkHttpClient. NetworkModule.get returns all three modules together so they load as a set,
 * because the gateway and backend modules resolve names defined here.
 */
package com.cysario.appcea.data.network.di

import br.com.pelnenia.appb2c.data.extension.addInterceptor
import br.com.pelnenia.appb2c.data.util.GsonUtil
import com.cysario.appcea.data.network.interceptor.BaseHeaderInterceptor
import com.cysario.appcea.data.network.interceptor.ErrorInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NetworkModule {
  const val DEFAULT_TIMEOUT = 1L
  const val GSON_QUALIFIER: String = "gson"
  const val MOSHI_QUALIFIER: String = "moshi"
  const val BASE_OKHTTP_QUALIFIER: String = "baseOkHttpClient"
  const val BASE_HEADER_INTERCEPTOR: String = "baseHeaderInterceptor"
  const val ERROR_INTERCEPTOR: String = "errorInterceptor"

  fun get(): Array<Module> {
    return arrayOf(networkModule, BffNetworkModule.bffNetworkModule, AwsGatewayNetworkModule.awsGatewayNetworkModule)
  }
}

/**
 * Qualifiers here are literals that must match the NetworkModule constants the other modules use;
 * renaming only one side breaks resolution at runtime.
 */
val networkModule = module {
    single(named("gson")) { GsonUtil.gson }
    single(named("moshi")) {
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    // All three timeouts are set to one minute, replacing whatever the auth client had.
    single(named("baseOkHttpClient")) {
        get<OkHttpClient>(named("authOkHttpClient")).newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            // Base headers go first in the interceptor chain
            .addInterceptor(0, get<Interceptor>(named("baseHeaderInterceptor")))
            .addInterceptor(get<Interceptor>(named("errorInterceptor")))
            .build()
    }

    single<Interceptor>(named("baseHeaderInterceptor")) {
        BaseHeaderInterceptor(get())
    }
    single<Interceptor>(named("errorInterceptor")) {
        ErrorInterceptor(get(named("moshi")))
    }
}
