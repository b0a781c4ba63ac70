/*
 * Holds the data of one add-to-cart action and hands it to trackers.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.model.ProductItem

data class AddToCart (
    val screenName: String,
    val currency: String = "BRL",
    val items: List<ProductItem>,
    val value: Double?
) : Event {


    override fun send(trackers: List<Tracker>) {
        // Every tracker receives this same instance, in list order; an empty list sends nothing.
        trackers.forEach {
            it.addToCart(this)
        }
    }
}
