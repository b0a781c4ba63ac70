/*
 * Lets callers insert an OkHttp interceptor at a chosen position while keeping builder chaining.
 */
package br.com.pelnenia.appb2c.data.extension

import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addInterceptor(index: Int, interceptor: Interceptor): OkHttpClient.Builder {
  interceptors().add(index, interceptor)
  return this
}
