/*
 * Holds one Dynatrace user action, its request tag and its web request timing at a time.
 * addDynatraceHeaders replaces all three, and the other methods act on whatever it last set, doing
 * nothing while those are null.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers.dynatrace

import br.com.pelnenia.blackjack.ceapay.security.data.headers.ApiHeader

import com.dynatrace.android.agent.DTXAction
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.WebRequestTiming

class DynatraceApiProvider : IDynatraceApiProvider {

    private var webAction: DTXAction? = null

    private var uniqueRequestTag: String? = null

    private var timing: WebRequestTiming? = null

    private fun createdUserActionRequest(actionName: String) =
        Dynatrace.enterAction(actionName).let {
            webAction = it
            // Stays null when enterAction gave no action, and then no tag header is added.
            uniqueRequestTag = it?.requestTag
            timing = Dynatrace.getWebRequestTiming(uniqueRequestTag)
        }

    override fun addDynatraceHeaders(apiHeader: ApiHeader, actionName: String) {
        createdUserActionRequest(actionName)
        uniqueRequestTag?.also { apiHeader.put(Dynatrace.getRequestTagHeader(), it) }
    }

    override fun leaveAction() {
        webAction?.leaveAction()
    }

    override fun startRequestTime() {
        timing?.startWebRequestTiming()
    }

    /**
     * respCode and message come from the monitoring layer, which passes -1 for failed requests.
     */
    override fun stopRequestTiming(requestUrl: String, respCode: Int, message: String) {
        timing?.stopWebRequestTiming(
            requestUrl,
            respCode,
            message
        )
    }

}
