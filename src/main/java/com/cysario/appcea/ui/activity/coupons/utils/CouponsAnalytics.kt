/*
 * Sends coupon screen analytics and keeps the current screen, whose name and category go on every
 * click event. Call updateScreenName before clickEvent; otherwise, or after clearCurrentScreen,
 * events go out under NONE. clickEvent normalizes its inputs once, then sends an EventTracking and
 * a Click with the same values.
 */
package com.cysario.appcea.ui.activity.coupons.utils

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.event.Click
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import br.com.pelnenia.appb2c.analytics.event.ScreenView
import br.com.pelnenia.appb2c.analytics.extension.normalizeForEvent

import com.cysario.appcea.ui.activity.coupons.CouponEventScreen
import com.cysario.appcea.util.Selector

class CouponsAnalytics(private val analytics: Analytics) {

    var currentScreen: CouponEventScreen = CouponEventScreen.NONE
        private set

    fun updateScreenName(couponEventScreen: CouponEventScreen) {
        // Compared before the assignment below; checking afterwards would always find the screens
        // equal, so no screen view would ever be sent.
        val isDifferentScreen = currentScreen != couponEventScreen
        currentScreen = couponEventScreen

        // Selector is updated on every call, even when the screen has not changed.
        Selector.update(couponEventScreen.screenName)

        // Screen view is only tracked when the screen actually changes
        if (isDifferentScreen) {
            analytics.trackEvent(
                ScreenView(couponEventScreen.screenName, false)
            )
        }
    }

    private fun click(
        eventLabel: String,
        couponName: String? = null
    ) {
        analytics.trackEvent(Click(currentScreen.screenName, eventLabel, couponName))
    }

    private fun eventTracking(
        eventLabel: String,
        couponName: String? = null
    ) {
        analytics.trackEvent(
            EventTracking(
                currentScreen.screenName,
                currentScreen.category,
                "clicou",
                eventLabel,
                couponName
            )
        )
    }

    /**
     * After clearing, the next updateScreenName with a real screen counts as a change and sends a
     * screen view, even for the screen shown before.
     */
    fun clearCurrentScreen() {
        currentScreen = CouponEventScreen.NONE
    }

    fun clickEvent(eventLabel: String, couponName: String? = null) {
        val eventLabelNormalized = eventLabel.normalizeForEvent()
        // A null coupon name stays null.
        val couponNameNormalized = couponName?.normalizeForEvent()
        eventTracking(
            eventLabel = eventLabelNormalized,
            couponName = couponNameNormalized
        )
        click(
            eventLabel = eventLabelNormalized,
            couponName = couponNameNormalized
        )
    }
}
