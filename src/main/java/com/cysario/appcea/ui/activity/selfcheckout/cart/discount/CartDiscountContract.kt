/*
 * Splits the coupon feature into a View that receives add and delete outcomes and a Presenter that
 * starts those operations, implemented by CartDiscountBinder and CartDiscountPresenter.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.discount

import com.cysario.appcea.domian.model.cart.CartModel

interface CartDiscountContract {

    interface View {
        fun addDiscountError(result: String?)
        fun addDiscountSuccess(cart: CartModel)
        fun deleteDiscountError(result: String?)
        fun deleteDiscountSuccess(cart: CartModel)
    }

    interface Presenter {
        fun addDiscount(discount: String, cart: CartModel)
        fun deleteDiscount(cart: CartModel)
    }
}
