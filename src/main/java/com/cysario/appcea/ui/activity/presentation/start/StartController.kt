package com.cysario.appcea.ui.activity.presentation.start

import com.cysario.domain.boundary.Logger
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Downloads the start animation named by the remote config "comercialSplash". The calls carry their whole URL,
 * so the base URL below is only what Retrofit requires.
 */
class StartController(
    private val logger: Logger,
    private val gson: Gson
) {
    private val service: StartService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(StartService::class.java)
    }

    /**
     * Returns the animation as JSON with the server's Last-Modified, or null when the server answers 304 Not
     * Modified (the stored copy is current) or anything other than a success with a body.
     */
    suspend fun downloadAnimation(url: String, lastModified: String?): StartAnimation? {
        val response = service.startAnimationCall(url, lastModified)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            logger.d("start animation not downloaded: HTTP ${response.code()}")
            return null
        }
        return StartAnimation(gson.toJson(body), response.headers()[LAST_MODIFIED])
    }

    data class StartAnimation(val json: String, val lastModified: String?)

    companion object {
        private const val BASE_URL = "https://mobile.shop.example/"
        private const val LAST_MODIFIED = "Last-Modified"
    }
}
