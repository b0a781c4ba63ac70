/*
 * Records how a screen was opened; send passes this instance to each tracker's screenOpenType.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

class ScreenOpenType(
    val url: String = "",
    val type: String
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.screenOpenType(this)
        }
    }

    /**
     * Values meant for type, which has no default and is not checked against them.
     */
    companion object {
        const val WEBVIEW_TYPE = "webview"
        const val NATIVE_TYPE = "nativo"
        const val DEEPLINK_TYPE = "nativo_deeplink"
        const val NO_URL_TYPE = "sem_url"
    }

}
