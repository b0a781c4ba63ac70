/*
 * Declares callbacks around an OkHttp call: a start hook, a per-header check that receives the
 * request, an end hook for either a response or an exception, and a leave hook.
 */
package br.com.pelnenia.blackjack.ceapay.security.monitoring

import br.com.pelnenia.blackjack.ceapay.security.data.headers.ApiHeader
import okhttp3.Request
import okhttp3.Response

interface ApiMonitoring {
    fun startMonitoring()
    fun monitorHeader(header: ApiHeader, okRequest: Request)
    fun stopMonitoringSuccess(okResponse: Response)
    fun stopMonitoringError(okRequest: Request, exception: Exception)
    fun leaveMonitoring()
}
