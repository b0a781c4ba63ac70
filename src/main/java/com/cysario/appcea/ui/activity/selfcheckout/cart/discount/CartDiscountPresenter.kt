/*
 * Forwards coupon add and delete requests to CartController and routes each server callback back
 * to the view. A success that carries a cart goes to the matching success method. A failure passes
 * the AppError description to the matching error method. A success without a cart is handed to
 * sendAppError with the unknown-error text and the same callback object, instead of going to the
 * view directly.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.discount

import android.content.Context
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.util.ServerCallback

class CartDiscountPresenter(private val mView: CartDiscountContract.View, private val mContext: Context) : CartDiscountContract.Presenter {

    /**
     * The controller is created once per presenter, and CartDiscountBinder creates one presenter
     * in its init, so a single controller serves each panel.
     */
    private val cartController = CartController()

    override fun addDiscount(discount: String, cart: CartModel) {
        cartController.getDiscountCouponTotalizer(mContext, discount, object : ServerCallback.BackCart{

            override fun onSuccess(result: CartModel?, message: String?) {
                result?.let {
                    mView.addDiscountSuccess(it)
                } ?: run {
                    cartController.sendAppError(mContext.getString(R.string.error_unknown), "", this)
                }
            }

            override fun onFailure(appError: AppError) {
                mView.addDiscountError(appError.description)
            }
        })
    }

    override fun deleteDiscount(cart: CartModel) {
        cartController.deleteDiscountCouponTotalizer(mContext, object : ServerCallback.BackCart{

            override fun onSuccess(result: CartModel?, message: String?) {
                result?.let {
                    mView.deleteDiscountSuccess(it)
                } ?: run {
                    cartController.sendAppError(mContext.getString(R.string.error_unknown), "", this)
                }
            }

            override fun onFailure(appError: AppError) {
                mView.deleteDiscountError(appError.description)
            }
        })
    }
}
