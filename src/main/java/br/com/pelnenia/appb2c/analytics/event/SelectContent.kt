/*
 * Models content-selection analytics events as a sealed family whose variants share one dispatch
 * that passes the event to every tracker's selectContent, so each tracker must tell Product and
 * Type apart itself.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.model.ProductItem

sealed interface SelectContent : Event {
    /**
     * Trackers are called in list order; an empty list sends nothing.
     */
    override fun send(trackers: List<Tracker>) {
        trackers.forEach { it.selectContent(this) }
    }

    data class Product(
        val screenName: String,
        val items: List<ProductItem>,
        val itemListName: String
    ) : SelectContent

    data class Type(
        val contentType: String,
        val contentId: String
    ) : SelectContent {
        companion object {
            const val BACK_TO_TOP = "voltar-ao-topo"
            const val CHECK_NEWS = "conferir-novidades"
            const val FAB_CART = "fab-carrinho"
        }
    }
}
