/*
 * Closed set of six stateless singleton outcomes, so a when expression over them can cover every
 * case without an else branch.
 */
package com.cysario.appcea.ui.activity.checkout.pix

sealed class CheckoutPixAction {
    object OrderReceived : CheckoutPixAction()
    object PaymentCanceled : CheckoutPixAction()
    object PaymentApproved : CheckoutPixAction()
    object PaymentTimedOut : CheckoutPixAction()
    object UnknownMessageError : CheckoutPixAction()
    object PaymentUnableToCompleteAction: CheckoutPixAction()
}
