/*
 * Adds API headers to every OkHttp request and wraps the network call in monitoring. If no headers
 * can be built, it returns a synthetic unauthorized error response without touching the network.
 * An IOException is turned into an error response instead of being thrown. leaveMonitoring runs on
 * every path, including the one where monitoring was never started.
 */
package br.com.pelnenia.blackjack.ceapay.security.data

import android.annotation.SuppressLint

import br.com.pelnenia.blackjack.ceapay.core.bases.KoinLibComponent
import br.com.pelnenia.blackjack.ceapay.security.domain.exception.UnauthorizedException
import br.com.pelnenia.blackjack.ceapay.security.extensions.buildResponseError
import br.com.pelnenia.blackjack.ceapay.security.monitoring.ApiMonitoring
import br.com.pelnenia.blackjack.ceapay.security.providers.ApiHeaders

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.koin.core.component.inject

class NetworkInterceptor : Interceptor, KoinLibComponent {
    private val headersProvider: ApiHeaders by inject()
    private val apiMonitoring: ApiMonitoring by inject()

    private fun getHeaders(request: Request) =
        headersProvider.getHeaders(request)

    /**
     * Starts monitoring only right before the real network call, and reports success with the
     * response once proceed returns.
     */
    private fun proceedInternal(
        chain: Interceptor.Chain,
        request: Request
    ): Response = apiMonitoring.run {
        startMonitoring()
        chain
            .proceed(request)
            .also(::stopMonitoringSuccess)
    }

    @SuppressLint("HardwareIds")
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val request = chain.request()

        return try {
            // Request.Builder.headers replaces the whole header set, so any header on the incoming
            // request that the provider does not return is dropped.
            getHeaders(request)?.let { headers ->
                proceedInternal(chain, request.newBuilder().headers(headers).build())
            } ?: request.buildResponseError(UnauthorizedException())
        } catch (throwable: IOException) {
            // Reports the error against the original request, not the copy with the added headers.
            apiMonitoring.stopMonitoringError(chain.request(), throwable)
            request.buildResponseError(throwable)
        } finally {
            apiMonitoring.leaveMonitoring()
        }
    }
}
