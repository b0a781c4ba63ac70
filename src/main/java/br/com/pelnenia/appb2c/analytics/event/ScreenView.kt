/*
 * Screen-view event; send hands it to each tracker's screenView in list order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.extension.normalizeScreenName

class ScreenView(screenName: String, normalizeScreenName: Boolean = true) : Event {

    /**
     * Computed once at construction; pass false to keep the raw name.
     */
    val screenName = if (normalizeScreenName) screenName.normalizeScreenName() else screenName

    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.screenView(this)
        }
    }

}
