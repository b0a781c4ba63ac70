/*
 * Passes the presenter's lCeaPay list to its view, always with the flag set to true.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

internal fun CheckoutPaymentPresenter.showCeaPayList() = view.setCeaPayList(lCeaPay, true)
