/*
 * Holds one wishlist addition, a single product plus its id, and dispatches it to trackers.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.model.ProductItem

data class AddToWishlist (
    val screenName: String,
    val productId: String,
    val currency: String = "BRL",
    val item: ProductItem,
    val value: Double?
) : Event{


    override fun send(trackers: List<Tracker>) {
        // No tracker type is filtered out here; each tracker in the list receives the event.
        trackers.forEach {
            it.addToWishlist(this)
        }
    }
}
