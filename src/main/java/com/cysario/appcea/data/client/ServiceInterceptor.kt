package com.cysario.appcea.data.client

import com.cysario.domain.storage.Cache
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the mission headers (as CAController.getHeadersForMission sends them) from the values
 * CacheViewModel keeps in the cache; a value never stored is left out.
 */
class ServiceInterceptor(private val cache: Cache) : Interceptor {

    private fun read(key: String): String? = try {
        cache.get<String?>(key, String::class.java)
    } catch (e: Cache.NotFoundException) {
        null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        HEADERS.forEach { (header, key) ->
            read(key)?.let { builder.header(header, it) }
        }
        builder.header("deviceOS", "Android")
        return chain.proceed(builder.build())
    }

    companion object {
        private val HEADERS = listOf(
            "userToken" to "key_user_token",
            "token" to "key_token",
            "sessionKey" to "key_session_key",
            "appVersion" to "key_app_version_name",
            "deviceID" to "key_device_id"
        )
    }
}
