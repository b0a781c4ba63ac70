/*
 * Implemented by each event to deliver itself to the given trackers.
 */
package br.com.pelnenia.appb2c.analytics

interface Event {
    fun send(trackers: List<Tracker>)
}
