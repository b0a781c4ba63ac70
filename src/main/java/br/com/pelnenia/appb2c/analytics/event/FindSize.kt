/*
 * Holds a screen name and a product id; send hands this instance to each tracker's findSize, in
 * list order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class FindSize(
    val screenName: String,
    val productId: String
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.findSize(this)
        }
    }
}
