/*
 * Base for checkout payment rows, holding a selection flag, a toggle-only change marker that the
 * adapter's diff compares, and the row type.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter

abstract class CheckoutPaymentModelBase {

    @get:JvmName("hasChanges")
    var hasChanges: Boolean = false
        private set
    var isSelected: Boolean = false

    fun indicateChanges() {
        hasChanges = !hasChanges
    }

    abstract val type: CheckoutPaymentType
}
