/*
 * Records a tap on a screen element, with an optional coupon name, and forwards it to every
 * tracker.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class Click (
    val screenName: String,
    val elementValue: String,
    val couponName: String? = null
) : Event {


    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.click(this)
        }
    }
}
