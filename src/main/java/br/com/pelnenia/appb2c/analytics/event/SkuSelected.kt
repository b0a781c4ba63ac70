/*
 * Represents choosing a SKU variant of a product and forwards the event to each tracker's
 * skuSelected method in list order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class SkuSelected(
    val screenName: String,
    val productId: String,
    val itemId: String,
    val itemVariant: String,
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach { it.skuSelected(this) }
    }
}
