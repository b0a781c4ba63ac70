/*
 * Drives the checkout summary screen with callback-based controller calls whose results go to the
 * view. loadSummary fetches the summary items. updateCart reloads the cart from either the
 * self-checkout backend or the regular one, chosen by a session flag. clearPaymentMethods saves
 * empty payment lists and then reloads the summary. None of the shown callbacks in loadSummary
 * hide the loader, and updateCart hides it without showing it first.
 */
package com.cysario.appcea.ui.activity.checkout.summary

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.controller.checkout.CheckoutController
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.ui.activity.selfcheckout.cart.controller.CartSelfCheckoutController
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired

class CheckoutSummaryPresenter(
    val context: Context,
    val view: CheckoutSummaryContract.View
) : CAPresenter(), CheckoutSummaryContract.Presenter {

    /**
     * Public var, so the summary controller can be replaced from outside.
     */
    var controller = CheckoutController()

    private var lAccountCheckout: List<CardViewModel> = emptyList()

    override fun start(isOnResume: Boolean?) {
        // Cached from the session each time start runs.
        lAccountCheckout = SessionManager.getInstance(context).getAccountCheckout()
    }

    override fun loadSummary() {
        view.showLoading()
        controller.getCheckoutSummary(context, object : ServerCallback.BackCheckout {
            override fun onSuccess(
                checkoutItemViewModel: List<CheckoutItemViewModel>?,
                message: String?
            ) {
                // A null or empty list is shown as an error, using the server message if one
                // exists and otherwise a generic unknown-error string.
                if (checkoutItemViewModel.isNullOrEmpty()) {
                    view.showError(message ?: context.getString(R.string.error_unknown))
                } else {
                    view.showSummary(checkoutItemViewModel)
                }
            }

            override fun onFailure(appError: AppError) {
                view.showErrorMessage(appError)
            }

        })
    }

    override fun updateCart() {
        val sessionManager = SessionManager.getInstance(context)
        // Both branches handle results the same way: on success the cart, possibly null, goes to
        // the view, and on failure only the loader is hidden.
        if (sessionManager.isSelfCheckout()) {
            val cartSelfCheckoutController = CartSelfCheckoutController()
            cartSelfCheckoutController.getResumeCart(context, object : ServerCallback.BackCart {
                override fun onSuccess(
                    cart: CartModel?,
                    idCart: String?
                ) {
                    view.updateCart(cart)
                    view.hideLoading()
                }

                override fun onFailure(appError: AppError) {
                    view.hideLoading()
                }
            })
        } else {
            val cartController = CartController()
            cartController.getResumeCart(context, object : ServerCallback.BackCart {
                override fun onSuccess(cart: CartModel?, idCart: String?) {
                    view.updateCart(cart)
                    view.hideLoading()
                }

                override fun onFailure(appError: AppError) {
                    view.hideLoading()
                }
            })
        }
    }

    /**
     * Clear all payment methods in cart
     */
    override fun clearPaymentMethods() {
        removePaymentMethods(object : ServerCallback.BackPayment {
            override fun onSuccess(result: PaymentModel?) {
                view.hideLoading()
                // Follows hideLoading immediately, so the loader reappears while the summary is
                // fetched again.
                loadSummary()
            }

            override fun onFailure(error: AppError) {
                view.hideLoading()
            }
        })
    }

    /**
     * Payments are removed by saving a checkout payment whose account, credit and gift card lists
     * are all empty.
     */
    private fun removePaymentMethods(callback: ServerCallback.BackPayment) {
        view.showLoading()
        val cartController = CartController()
        cartController.saveCheckoutPayment(
            askOnSessionExpired = AskLoginOnSessionExpired(
                appCompatActivity = context as AppCompatActivity,
                flow = OnSessionExpired.Flow.CART_PAYMENT_REMOVE,
                onDismissListener = object : AskLoginOnSessionExpired.DismissListener {
                    // Dismissing the session-expired login prompt hides the loader, because the
                    // payment callback may then never be called.
                    override fun onDismiss() {
                        view.hideLoading()
                    }
                }
            ),
            context = context,
            lAccountCheckout = listOf(),
            lCreditViewModel = listOf(),
            lGiftCardViewModel = listOf(),
            callback = callback
        )
    }


}
