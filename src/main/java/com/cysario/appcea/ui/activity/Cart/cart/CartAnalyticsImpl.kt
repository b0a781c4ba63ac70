/*
 * Sends cart analytics through two channels. A free-shipping click normalizes its label and
 * reports it both as an EventTracking, with fixed category and action strings, and as a Click,
 * each tagged with the most recent screen name. Update-profile error and warning displays instead
 * go to TrackingUtils as Bundles holding a screen name, a fixed status code and a fixed
 * description.
 */
package com.cysario.appcea.ui.activity.Cart.cart

import android.os.Bundle
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.Click
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import br.com.pelnenia.appb2c.analytics.extension.normalizeForEvent
import com.cysario.appcea.util.tracking.TrackingUtils

class CartAnalyticsImpl(
    private val trackingUtils: TrackingUtils,
    private val analytics: Analytics
) : CartAnalytics {

    override fun trackFreeShippingInfoClick(eventLabel: String) {
        // Normalized once, so both events below carry the identical label string.
        val freeShippingEventLabel = eventLabel.normalizeForEvent()

        eventTracking(freeShippingEventLabel)
        click(freeShippingEventLabel)
    }

    override fun trackShowUpdateProfileError() {
        val bundle = Bundle()
        // mostRecentScreen is read at call time, so the event names whichever screen was recorded
        // last, not one fixed at construction.
        bundle.putString("screenName", ScreenName.mostRecentScreen)
        bundle.putString("statusCode", VALUE_STATUS_CODE)
        bundle.putString("description", VALUE_UPDATE_PROFILE_ERROR_DESCRIPTION)
        trackingUtils.trackEvent(
            "CART_EVENT_SHOW_UPDATE_PROFILE_ERROR",
            bundle
        )
    }

    override fun trackShowUpdateProfileWarning() {
        val bundle = Bundle()
        bundle.putString("screenName", ScreenName.mostRecentScreen)
        bundle.putString("statusCode", VALUE_STATUS_CODE)
        bundle.putString("description", VALUE_UPDATE_PROFILE_WARNING_DESCRIPTION)
        trackingUtils.trackEvent(
            "CART_EVENT_SHOW_UPDATE_PROFILE_WARNING",
            bundle
        )
    }

    private fun eventTracking(eventLabel: String) {
        analytics.trackEvent(
            EventTracking(
                ScreenName.mostRecentScreen,
                "compra",
                "clicou",
                eventLabel
            )
        )
    }

    private fun click(eventLabel: String) {
        analytics.trackEvent(
            Click(
                ScreenName.mostRecentScreen,
                eventLabel
            )
        )
    }

    companion object {
        /**
         * Shared by both update-profile events, so changing it changes both.
         */
        private const val VALUE_STATUS_CODE = "-"

        private const val VALUE_UPDATE_PROFILE_ERROR_DESCRIPTION =
            "Atualize seus dados para finalizar sua compra."

        private const val VALUE_UPDATE_PROFILE_WARNING_DESCRIPTION =
            "Ei, seus dados cadastrais estão incompletos! Atualize agora."
    }
}
