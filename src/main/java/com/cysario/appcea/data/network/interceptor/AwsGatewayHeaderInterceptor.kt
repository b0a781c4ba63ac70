/*
 * Reads the "search" remote config string once, in the constructor, parses it with Gson into a
 * FeatureSearch and keeps its settings.apiKey. intercept then adds that key as an x-api-key header
 * to every request. Later remote config changes never reach an existing instance.
 */
package com.cysario.appcea.data.network.interceptor

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.Response

/**
 * AWS Gateway Header Interceptor
 *
 * Interceptor responsible to append on headers the api key
 * access necessary to request any other apis using AWS Gateway.
 */
class AwsGatewayHeaderInterceptor(
    remoteConfigProvider: FirebaseRemoteConfigProvider
) : Interceptor {

    companion object {
        private const val API_KEY_PARAM = "x-api-key"
    }

    private val apiKey: String

    init {
        val searchType = object : TypeToken<FeatureSearch>() {}.type
        val searchFeature = Gson().fromJson<FeatureSearch>(
            remoteConfigProvider.getString("search"),
            searchType)

        // If parsing yields null or a nested field is missing, the key falls back to an empty
        // string and the header is still sent.
        apiKey = searchFeature?.settings?.apiKey ?: ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // add appends rather than replaces, so an existing x-api-key header stays next to this
        // one.
        val headers = request.headers.newBuilder()
            .add(API_KEY_PARAM, apiKey)
            .build()

        return chain.proceed(request.newBuilder()
            .headers(headers)
            .build())
    }
}
