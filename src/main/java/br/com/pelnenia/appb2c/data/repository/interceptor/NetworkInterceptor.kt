/*
 * Rebuilds each outgoing OkHttp request so its headers include an optional Koin-injected map of
 * extra headers, then hands the rebuilt request down the chain.
 */
package br.com.pelnenia.appb2c.data.repository.interceptor

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NetworkInterceptor: Interceptor, KoinComponent {

    override fun intercept(chain: Interceptor.Chain): Response {
        /** Substitue os headers existentes pela lista de headers extras */
        val extraHeaders: Map<String, String>? by inject()
        val request = chain.request()
        val rebuildedHeaders = request.headers.let { headers ->
            val headersMap = headers.names().map { name -> name to (headers.values(name).firstOrNull() ?: "") }.toMap().toMutableMap()
            extraHeaders?.let { extras ->
                headersMap.putAll(extras)
            }
            headersMap.toHeaders()
        }
        return chain.proceed(request.newBuilder().headers(rebuildedHeaders).method(request.method, request.body).build())
    }
}
