/*
 * Defines the two sides of the cart screen. The presenter takes cart actions: changing quantities,
 * adding items, picking a gift, changing delivery, checking whether coupons are enabled, and
 * saving the profile. The view receives the resulting CartModel through success callbacks, plus
 * error messages and loading toggles.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart

import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.domian.model.GiftCartViewModel
import com.cysario.appcea.domian.model.cart.CartItemDeliveryOptionsViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel

interface CartContract {

    interface View {
        fun updateCart(cart: CartModel)
        fun showError(result: String?)
        /**
         * Overload of the string version for callers that hold a structured AppError rather than a
         * message.
         */
        fun showError(appError: AppError)
        fun showSuccessMessage(result: String?)
        fun addProductSuccess(cart: CartModel)
        fun removeProductSuccess(cart: CartModel)
        /**
         * Unlike the other success callbacks, this one accepts a null cart.
         */
        fun giftCartSuccess(cart: CartModel?)
        fun changeDeliverySuccess(cart: CartModel)
        fun hideLoading()
        fun showLoading()
        fun addCoupon(cart: CartModel)
        fun saveProfileSuccess()
    }

    interface Presenter {
        fun addItemProduct(cart: CartModel, postalCode: String?, item: CartItemModel)
        fun subtractItemProduct(
            cart: CartModel,
            postalCode: String?,
            item: CartItemModel,
            quantity: Int
        )

        fun deleteProduct(
            cart: CartModel,
            postalCode: String?,
            item: CartItemModel,
            quantity: Int
        )

        fun loadCart(cart: CartModel?)
        /**
         * Loads by order form id; updateView chooses whether the view receives the result.
         */
        fun loadCart(orderFormId: String, updateView: Boolean)
        /**
         * sla is "Normal" only when omitted; an explicit null is passed through.
         */
        fun addToCart(item: CartItemModel?, postalCodeStore: String?, sla: String? = "Normal")
        fun selectGiftCart(gift: GiftCartViewModel)
        fun changeDelivery(
            itemId: String?, cartItemDeliveryOption: CartItemDeliveryOptionsViewModel,
            postalCode: String?
        )

        fun isCouponsEnabled(): Boolean
        fun saveProfile()
    }
}
