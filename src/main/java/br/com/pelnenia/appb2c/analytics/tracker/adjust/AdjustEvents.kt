/*
 * Adjust event tokens that AdjustTracker passes when building each tracked event.
 */
package br.com.pelnenia.appb2c.analytics.tracker.adjust

internal object AdjustEvents {
    const val PURCHASE = "4o1s0c"
    const val COMPLETE_REGISTRATION = "4ak792"
    const val SEARCH = "ueb032"
}
