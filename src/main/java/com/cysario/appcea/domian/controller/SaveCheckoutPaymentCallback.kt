/*
 * Takes the string result of an earlier call and feeds it back into
 * CartController.saveCheckoutPayment. It carries the account, credit and gift card lists so the
 * call can be repeated with the same data. On success the session's cart cache is disabled, then
 * the long overload runs with true and the response. On failure the short overload is called once
 * more; a second failure reports an access-token error.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.CreditViewModel
import com.cysario.appcea.domian.model.GiftCardViewModel
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

class SaveCheckoutPaymentCallback(
    val context: Context,
    val controller: CartController,
    val askOnSessionExpired: AskLoginOnSessionExpired,
    val lAccountCheckout: List<CardViewModel>,
    val lCreditViewModel: List<CreditViewModel>,
    val lGiftCardViewModel: List<GiftCardViewModel>,
    val callback: ServerCallback.BackPayment
) : ServerCallback.BackString {

    override fun onFailure(error: AppError) {
        // The counter lives on the controller and is shared with PostCheckoutTransactionCallback,
        // which never resets it on success. A count left at 1 there makes the first failure here
        // report immediately and reset it to 0.
        if (controller.accessTokenRequestCount < 1) {
            controller.saveCheckoutPayment(
                askOnSessionExpired,
                context,
                lAccountCheckout,
                lCreditViewModel,
                lGiftCardViewModel,
                callback
            )
            controller.accessTokenRequestCount++
        } else {
            // Keeps the other fields of the error and replaces only its description with the
            // localized access-token message.
            callback.onFailure(error.copy(description = context.getString(R.string.access_token_error)))
            controller.accessTokenRequestCount = 0
        }
    }

    override fun onSuccess(response: String) {
        // Runs on every success, before the payment is saved again with the response.
        SessionManager.getInstance(context).setCartCacheDisabled()

        controller.saveCheckoutPayment(askOnSessionExpired,
            context,
            lAccountCheckout,
            lCreditViewModel,
            lGiftCardViewModel, true, response, callback)
    }
}
