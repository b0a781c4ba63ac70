/*
 * Adds token and common headers to every outgoing OkHttp request, then passes it on down the
 * chain. When the headers map has entries, it adds all common headers from UserController and then
 * the map's own entries. Otherwise it adds the listHeader pairs plus only the userToken and token
 * common headers. If listHeader is also empty, it adds every common header. Token headers already
 * on the request are cleared before common values are added.
 */
package com.cysario.appcea.ui.activity.gamification.network

import android.content.Context
import com.cysario.appcea.domian.controller.UserController
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class NetworkInterceptor(
    var listHeader: List<Pair<String, String>>,
    var headers: Map<String, String>? = null
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Applies only to a non-null, non-empty map. Its entries go in after the common ones, and
        // addHeader appends rather than replaces.
        if (headers.isNullOrEmpty().not()) {
            val commonHeaders = UserController().getCommonHeadersController()
            if (commonHeaders.isNotEmpty()) {
                removeHeadersDuplicateds(builder)
                commonHeaders.forEach { header ->
                    builder.addHeader(header.key, header.value)
                }
            }
            headers?.forEach {
                builder.addHeader(it.key, it.value)
            }
        } else {
            if (listHeader.isNullOrEmpty().not()) {
                listHeader.forEach { header ->
                    builder.addHeader(header.first, header.second)
                }

                // Runs after the listHeader pairs are added, so any userToken, token or usertoken
                // pair from listHeader is dropped as well.
                removeHeadersDuplicateds(builder)
                // Only the token headers are taken from the common headers here
                UserController().getCommonHeadersController().forEach { header ->
                    if (header.key == "userToken") {
                        builder.addHeader(header.key, header.value)
                    } else if (header.key == "token") {
                        builder.addHeader(header.key, header.value)
                    }
                }
            } else {
                removeHeadersDuplicateds(builder)
                UserController().getCommonHeadersController().forEach { header ->
                    builder.addHeader(header.key, header.value)
                }
            }
        }
        return chain.proceed(builder.build())
    }

    private fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    /**
     * addHeader appends, so these names are cleared first to avoid the common token values
     * stacking on values already present.
     */
    private fun removeHeadersDuplicateds(builder: Request.Builder) {
        builder.removeHeader("userToken")
        builder.removeHeader("token")
        builder.removeHeader("usertoken")
    }

    companion object {
        private const val CONST_CONTENT_TYPE = "Content-Type"
        private const val CONST_TYPE_RESPONSE = "application/json"
        private const val CONST_SLEEP_REQUEST = 1000L
        private const val CONST_RESPONSE_CODE = 200

        /**
         * Keeps the text before the first '{'. For example, "Mission/{idMission}" gives
         * "Mission/", and a string with no brace comes back whole.
         */
        private fun String.clearParameters(): String {
            return try {
                this.split("{")[0]
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Reads a file under assets/mocks as text, and use closes the reader afterwards. A missing
         * file throws an IOException.
         */
        @Throws(IOException::class)
        fun Context.jsonAssets(file: String): String =
            assets.open("mocks/$file").bufferedReader().use { it.readText() }

    }
}
