/*
 * Holds a screen name and a product id, like FindSize, but send routes it to each tracker's
 * retireNaLoja instead.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class RetireNaLoja(
    val screenName: String,
    val productId: String
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.retireNaLoja(this)
        }
    }
}
