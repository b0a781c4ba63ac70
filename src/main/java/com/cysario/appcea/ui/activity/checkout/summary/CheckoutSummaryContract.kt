/*
 * Declares both sides of the checkout summary screen. The presenter fetches data and reports back
 * only through the View's loading, summary, error and cart callbacks.
 */
package com.cysario.appcea.ui.activity.checkout.summary

import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.util.CAContract

interface CheckoutSummaryContract {

    interface View {
        fun showError(message: String?)
        /**
         * Used for failures that carry a structured AppError rather than plain text.
         */
        fun showErrorMessage(appError: AppError)
        fun showSummary(summary: List<CheckoutItemViewModel>)
        fun hideLoading()
        fun showLoading()
        /**
         * A call without an argument passes a null cart.
         */
        fun updateCart(cart: CartModel? = null)
    }

    interface Presenter : CAContract.Presenter {
        fun loadSummary()
        fun updateCart()
        fun clearPaymentMethods()
    }
}
