/*
 * Forwards the result of an account deletion to the presenter, together with the list position the
 * callback was created for.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import br.com.pelnenia.appb2c.analytics.event.AppError

import com.cysario.appcea.util.ServerCallback

class DeleteAccountSensediaCallback(
    private val presenter: CheckoutPaymentPresenter,
    private val position: Int,
) : ServerCallback.BackBoolean {

    /**
     * The boolean result is ignored, so any success call is reported as a removal.
     */
    override fun onSuccess(result: Boolean?) {
        presenter.onRemoveCreditCardAccountSuccess(position)
    }

    override fun onFailure(appError: AppError) {
        presenter.onRemoveCreditCardAccountError(appError)
    }
}
