/*
 * Declares cart analytics events for free-shipping clicks and update-profile prompts.
 */
package com.cysario.appcea.ui.activity.Cart.cart

interface CartAnalytics {
    fun trackFreeShippingInfoClick(eventLabel: String)
    fun trackShowUpdateProfileError()
    fun trackShowUpdateProfileWarning()
}
