/*
 * Defines the two sides of the self-checkout cart screen: the Presenter takes cart requests from
 * the activity, and the View gets carts, errors, loading state and the profile-save result back.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart

import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel

interface CartSelfCheckoutContract {

    interface View {

        fun showCart(cart: CartModel)
        fun showError(result: String?)
        fun showLoading()
        fun hideLoading()
        fun addProductSuccess(cart : CartModel)
        fun showErrorMessage(appError: AppError)
        fun saveProfileSuccess()

    }

    interface Presenter {

        fun loadCart(cart: CartModel?)
        /**
         * In the activity's calls, one argument is either a scanned code or a cart item, and the
         * other is null.
         */
        fun addProduct(itemId: String? = null, item: CartItemModel? = null): Unit
        fun deleteProduct(item: CartItemModel, quantity: Int)
        fun isCouponsEnabled(): Boolean
        fun saveProfile()

    }

}
