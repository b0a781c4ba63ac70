/*
 * Dynatrace hooks for one request: tag the headers and open an action, start and stop timing, then
 * leave the action.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers.dynatrace

import br.com.pelnenia.blackjack.ceapay.security.data.headers.ApiHeader

interface IDynatraceApiProvider {

    fun addDynatraceHeaders(apiHeader: ApiHeader, actionName: String)

    fun startRequestTime()

    fun stopRequestTiming(requestUrl: String, respCode: Int, message: String)

    fun leaveAction()

}
