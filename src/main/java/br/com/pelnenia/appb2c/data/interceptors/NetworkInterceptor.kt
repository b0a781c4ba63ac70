/*
 * Rebuilds each outgoing request with its original method and body, swapping all of its headers
 * for the given set when one is supplied, then passes the request down the chain.
 */
package br.com.pelnenia.appb2c.data.interceptors

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

//  substitui os cabecalhos da requisicao pelos informados, quando houver
@Deprecated(
    "Use LegacyHeaderInterceptor class",
    ReplaceWith("LegacyHeaderInterceptor")
)
class NetworkInterceptor(
    private val headers: Headers? = null
) : Interceptor {

    private var response: Response? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // With null headers the request is copied unchanged; otherwise headers() drops every
        // original header, not only the ones with matching names.
        val requestBuilder =
            if (headers != null) originalRequest
                .newBuilder()
                .headers(headers)
                .method(originalRequest.method, originalRequest.body)
            else originalRequest
                .newBuilder()
                .method(originalRequest.method, originalRequest.body)

        return chain.proceed(requestBuilder.build()).also {
            response = it
        }
    }
}
