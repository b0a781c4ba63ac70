/*
 * Carries one product-list view event with its screen, items and optional list position, and sends
 * itself to each given tracker's viewItemList in list order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.model.ProductItem

data class ViewItemList(
    val screenName: String,
    val items: List<ProductItem>,
    val itemListName: String,
    val itemListPosition: Int? = null
) : Event {

    override fun send(trackers: List<Tracker>) {
        trackers.forEach { it.viewItemList(this) }
    }
}
