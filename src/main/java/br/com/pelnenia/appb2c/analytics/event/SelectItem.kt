/*
 * Carries an item-selection event and double-dispatches it, calling selectItem on each tracker in
 * list order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.model.ProductItem

/**
 * itemListId defaults to null, so callers may omit it.
 */
data class SelectItem(
    val screenName: String,
    val items: List<ProductItem>,
    val itemListName: String,
    val itemListId: String? = null
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach { it.selectItem(this) }
    }
}
