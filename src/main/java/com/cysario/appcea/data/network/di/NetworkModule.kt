package com.cysario.appcea.data.network.di

import org.koin.core.module.Module

object NetworkModule {
  const val DEFAULT_TIMEOUT = 1L
  const val GSON_QUALIFIER: String = "gson"
  const val MOSHI_QUALIFIER: String = "moshi"
  const val BASE_OKHTTP_QUALIFIER: String = "baseOkHttpClient"
  const val BASE_HEADER_INTERCEPTOR: String = "baseHeaderInterceptor"
  const val ERROR_INTERCEPTOR: String = "errorInterceptor"

  /**
   * The other two modules look up the gson, moshi and base OkHttp definitions by these names, so
   * load all three together.
   */
  fun get(): Array<Module> {
    return arrayOf(networkModule, BffNetworkModule.bffNetworkModule, AwsGatewayNetworkModule.awsGatewayNetworkModule)
  }
}
