/*
 * Describes an app failure with its status code and an optional endpoint and throwable, and sends
 * it to selected tracker types only.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class AppError(
    val screenName: String,
    val description: String,
    val statusCode: String,
    val endpoint: String? = null,
    val throwable: Throwable? = null
) : Event {
    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            // Trackers of any other type skip this event without notice.
            if (it.type == Tracker.Type.FIREBASE || it.type == Tracker.Type.DYNATRACE) {
                it.appError(this)
            }
        }
    }
}
