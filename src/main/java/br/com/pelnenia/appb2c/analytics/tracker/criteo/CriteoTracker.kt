/*
 * Sends purchase and item-view events to Criteo's EventService. A purchase becomes one
 * BasketProduct per order item, and a viewed item becomes a product view with its price. Each
 * event gets its currency from the event's currency code and is sent inside runCatchingError under
 * a label.
 */
package br.com.pelnenia.appb2c.analytics.tracker.criteo

import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.Purchase
import br.com.pelnenia.appb2c.analytics.event.ViewItem
import com.criteo.events.EventService
import com.criteo.events.ProductViewEvent
import com.criteo.events.TransactionConfirmationEvent
import com.criteo.events.product.BasketProduct
import java.util.Currency

class CriteoTracker(private val eventService: EventService) : Tracker {
    override val type: Tracker.Type
        get() = Tracker.Type.CRITEO

    override fun purchase(purchase: Purchase) {
        runCatchingError("purchase") {
            // When items is null, the list passed to the event is null too. A missing price or
            // quantity is sent as 0.0 or 0.
            val criteoPurchaseData = purchase.items?.map { orderItem ->
                BasketProduct(
                    orderItem.productId,
                    orderItem.price ?: 0.0,
                    orderItem.quantity ?: 0
                )
            }

            val event = TransactionConfirmationEvent(purchase.transactionId, criteoPurchaseData)
            // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
            // 4217, so the event is never sent.
            event.currency = Currency.getInstance(purchase.currency)
            eventService.send(event)
        }
    }

    override fun viewItem(item: ViewItem) {
        runCatchingError("ViewItem") {
            // A missing value is sent as a price of 0.0.
            val price = item.value ?: 0.0
            val event = ProductViewEvent(item.item.productId, price)
            event.currency = Currency.getInstance(item.currency)
            eventService.send(event)
        }
    }
}
