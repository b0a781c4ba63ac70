/*
 * Takes the string result of an earlier call and feeds it back into
 * CartController.postCheckoutTransaction. On success it adds whether a voucher is selected, then
 * passes the response on. On failure it repeats the call once without that data, then reports an
 * access-token error. The repeat limit uses the controller's shared accessTokenRequestCount.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.R
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

class PostCheckoutTransactionCallback(
    val context: Context,
    val controller: CartController,
    val dismissListener: AskLoginOnSessionExpired.DismissListener,
    val callback: ServerCallback.BackCart
) : ServerCallback.BackString {
    override fun onFailure(error: AppError) {
        // At 0 the short overload is called again and the counter becomes 1; the next failure
        // reports the error and resets it to 0. Success never resets it, and
        // SaveCheckoutPaymentCallback uses the same field.
        if (controller.accessTokenRequestCount < 1) {
            controller.postCheckoutTransaction(dismissListener,
                context,
                callback)
            controller.accessTokenRequestCount++
        } else {
            // The copy keeps the rest of the error and swaps in the localized access-token
            // description.
            callback.onFailure(error.copy(description = context.getString(R.string.access_token_error)))
            controller.accessTokenRequestCount = 0
        }
    }

    override fun onSuccess(response: String) {
        val lAccountCheckout = SessionManager.getInstance(context).accountCheckout
        // True only when some stored entry has paymentSystem "125" and is selected; an empty list
        // gives false.
        val selectedVoucher = lAccountCheckout.any { it.paymentSystem == "125" && it.isSelected }

        controller.postCheckoutTransaction(
            dismissListener,
            context,
            callback,
            selectedVoucher,
            response
        )
    }
}
