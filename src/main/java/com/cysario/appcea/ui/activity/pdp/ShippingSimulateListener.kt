/*
 * Passes the entered postal code string unchanged to the view model's shipping simulation.
 */
package com.cysario.appcea.ui.activity.pdp

/**
 * Handles shipping simulate action
 */
internal class ShippingSimulateListener(private val activity: PdpActivity) : (String) -> Unit {
    override fun invoke(postalCode: String) {
        activity.viewModel.simulateShipping(postalCode)
    }
}
