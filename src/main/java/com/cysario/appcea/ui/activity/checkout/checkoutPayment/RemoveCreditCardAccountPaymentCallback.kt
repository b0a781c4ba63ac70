/*
 * Handles the reply to removing a card from payment. On success it either reports completion at
 * once, or it first deletes the card's account and chains a DeleteAccountSensediaCallback that
 * reports back with the same position. Any failure goes to the presenter's error handler.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import br.com.pelnenia.appb2c.analytics.event.AppError

import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.util.ServerCallback

class RemoveCreditCardAccountPaymentCallback(
    private val cardViewModel: CardViewModel,
    private val cartController: CartController,
    private val presenter: CheckoutPaymentPresenter,
    private val position: Int,
) : ServerCallback.BackPayment {

    override fun onSuccess(result: PaymentModel?) {
        // Cards without an account id need no extra account deletion
        if (cardViewModel.accountId.isNullOrEmpty()) {
            presenter.onRemoveCreditCardAccountSuccess(position)
        } else {
            // The request uses the presenter's context, and its outcome reaches the presenter only
            // through the chained callback.
            cartController.deleteAccountSensedia(
                presenter.context,
                cardViewModel.accountId,
                DeleteAccountSensediaCallback(presenter, position),
            )
        }
    }

    override fun onFailure(appError: AppError) {
        presenter.onRemoveCreditCardAccountError(appError)
    }
}
