/*
 * Builds Retrofit instances for the app API. A Koin-provided client is copied and given 30-second
 * connect, write and read timeouts, plus a NetworkInterceptor placed first. getApiService then
 * pairs that client with a Moshi converter and a coroutine call adapter.
 */
package br.com.pelnenia.appb2c.data.repository

import br.com.pelnenia.appb2c.data.extension.addInterceptor
import br.com.pelnenia.appb2c.data.repository.interceptor.NetworkInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.cysario.appcea.refactoring.platform.network.retrofitBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

private const val TIMEOUT = 30L

class AppApi {

    companion object {
        private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        /**
         * Koin resolves this lazily on first access, and every getApiService call then shares it.
         */
        private val authOkHttpClient by KoinJavaComponent.inject<OkHttpClient>(
            OkHttpClient::class.java,
            named("authOkHttpClient")
        )

        private fun httpClientAndInterceptorBuilder(): OkHttpClient.Builder {
            // newBuilder copies the injected client's settings and interceptors, so the changes
            // below leave the shared client as it was.
            val builder = authOkHttpClient.newBuilder()

            builder.apply {
                connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                readTimeout(TIMEOUT, TimeUnit.SECONDS)
                // Index 0 puts this interceptor ahead of any interceptors copied from
                // authOkHttpClient.
                addInterceptor(0, NetworkInterceptor())
            }
            return builder
        }

        /**
         * Each call builds a new OkHttpClient from a fresh builder.
         */
        fun getApiService(baseUrl: String = "https://mobile.store.example/"): Retrofit {
            return retrofitBuilder(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(httpClientAndInterceptorBuilder().build())
                .build()
        }
    }
}
