/*
 * Purchase event whose fields, apart from currency, are all nullable and have no defaults, so
 * callers must pass each one, even as null. send gives this instance to each tracker's purchase.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.model.ProductItem

class Purchase(
    val screenName: String?,
    val transactionId: String?,
    val value: Double?,
    val currency: String = "BRL",
    val items: List<ProductItem>?,
    val affiliation: String?,
    val coupon: String?,
    val clickoutId: String?,
    val shipping: Double?,
    val shippingDate: String?,
    val shippingType: String?,
    val shippingZipCode: String?,
    val vtexToken : String?
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.purchase(this)
        }
    }
}
