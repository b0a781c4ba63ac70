/*
 * Records a shipping-calculation result for a product and hands it to each tracker's
 * shippingCalculated method in list order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class ShippingCalculated(
    val screenName: String,
    val productId: String,
    val value: Double,
    val sellerType: String,
    val time: String
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach { it.shippingCalculated(this) }
    }
}
