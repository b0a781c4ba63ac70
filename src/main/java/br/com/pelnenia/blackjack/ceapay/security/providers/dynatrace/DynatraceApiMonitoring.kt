/*
 * Adapts the ApiMonitoring callbacks to an IDynatraceApiProvider, using the request URL both as
 * the action name and as the timed URL. monitorHeader must run first, because it creates the
 * action and timing that the start, stop and leave calls act on.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers.dynatrace

import br.com.pelnenia.blackjack.ceapay.security.data.headers.ApiHeader
import br.com.pelnenia.blackjack.ceapay.security.extensions.urlToString
import br.com.pelnenia.blackjack.ceapay.security.monitoring.ApiMonitoring

import okhttp3.Request
import okhttp3.Response

class DynatraceApiMonitoring(
    private val dynatraceApiProvider: IDynatraceApiProvider
) : ApiMonitoring {

    override fun leaveMonitoring() = dynatraceApiProvider.leaveAction()

    override fun monitorHeader(apiHeader: ApiHeader, request: Request) =
        dynatraceApiProvider.addDynatraceHeaders(apiHeader, request.urlToString())

    override fun startMonitoring() = dynatraceApiProvider.startRequestTime()

    /**
     * A failed request has no HTTP status, so -1 is reported. The exception's toString stands in
     * when it has no message.
     */
    override fun stopMonitoringError(request: Request, exception: Exception) {
        dynatraceApiProvider.stopRequestTiming(
            request.urlToString(),
            -1,
            exception.message ?: exception.toString()
        )
    }

    override fun stopMonitoringSuccess(response: Response) =
        dynatraceApiProvider.stopRequestTiming(
            response.request.urlToString(),
            response.code,
            response.message
        )

}
