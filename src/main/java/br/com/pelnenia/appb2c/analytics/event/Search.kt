/*
 * Search event; send passes it to each tracker's search in list order.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class Search(
    val contentType: String,
    val searchedString: String,
    val success: Int
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.search(this)
        }
    }

    /**
     * success is an Int flag expected to be SUCCESS (1) or ERROR (0), and nothing enforces this.
     */
    companion object {
        const val PRODUCT_GROUP = "product_group"
        const val SUCCESS = 1
        const val ERROR = 0
    }
}
