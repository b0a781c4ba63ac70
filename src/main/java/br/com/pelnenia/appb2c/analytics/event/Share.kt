/*
 * Describes a product share event and forwards it to each tracker's share method, in list order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class Share(
    val screenName: String,
    val productId: String,
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach { it.share(this) }
    }
}
