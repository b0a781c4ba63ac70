package com.cysario.appcea.data.client

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The gamification client starts from the shared auth client, so its calls carry the token and
 * anti-bot headers like every other client.
 */
object RetrofitBuild {

    val okHttpClient: OkHttpClient
        get() = KoinJavaComponent.get(OkHttpClient::class.java, named("authOkHttpClient"))

    /**
     * The hand-kept generated adapters are found first; the reflection adapter is the fallback.
     */
    fun moshiFactory(): Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
}
