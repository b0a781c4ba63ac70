/*
 * Contract for sending one event to a chosen set of tracker backends.
 */
package br.com.pelnenia.appb2c.analytics

interface Analytics {
    fun trackEvent(event: Event, vararg trackers: Tracker.Type)

    companion object {
        const val TAG = "CeaAnalytics"
    }
}
