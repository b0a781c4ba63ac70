/*
 * Sorting event of screen, category, action and label strings, which send hands to each tracker's
 * orderList in turn.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

class OrderList(
    val screenName: String,
    val eventCategory: String,
    val eventAction: String,
    val eventLabel: String
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.orderList(this)
        }
    }

    /**
     * Suggested category and action values; eventLabel has no matching constant.
     */
    companion object {
        const val SHOWCASE_CATEGORY = "lista-de-produto"
        const val SHOWCASE_ACTION = "ordenou"
    }
}
