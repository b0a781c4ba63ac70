/*
 * Describes a single product view and dispatches it to each tracker's viewItem method in list
 * order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.model.ProductItem

/**
 * currency defaults to "BRL" when omitted, and value may be null.
 */
data class ViewItem(
    val screenName: String,
    val currency: String = "BRL",
    val item: ProductItem,
    val value: Double?
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach { it.viewItem(this) }
    }
}
