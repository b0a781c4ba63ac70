/*
 * Sends analytics events for taps on the navigation bar. Every public method tracks a click event
 * with category "nav-bar", action "clicou", the most recent screen name and a label for the tapped
 * item; bagEventTracking also sends a select-content event.
 */
package com.cysario.appcea.util

import android.view.View
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import br.com.pelnenia.appb2c.analytics.event.SelectContent

class NavBarAnalytics(
    private val analytics: Analytics
) {
    private fun navBarClickEventTracking(
        eventLabel: String
    ) {
        analytics.trackEvent(
            EventTracking(
                screenName = ScreenName.mostRecentScreen,
                eventCategory = "nav-bar",
                eventAction = "clicou",
                eventLabel = eventLabel
            )
        )
    }

    fun bagEventTracking(view: View) {
        navBarClickEventTracking("sacola")
        analytics.trackEvent(
            SelectContent.Type(
                contentType = "fab-carrinho",
                contentId = view.resources.getResourceEntryName(view.id)
            )
        )
    }

    fun ceaPayEventTracking() {
        navBarClickEventTracking("cea-pay")
    }

    fun menuEventTracking() {
        navBarClickEventTracking("menu")
    }

    fun searchEventTracking() {
        navBarClickEventTracking("busca")
    }

    fun wishlistEventTracking() {
        navBarClickEventTracking("favoritos")
    }
}
