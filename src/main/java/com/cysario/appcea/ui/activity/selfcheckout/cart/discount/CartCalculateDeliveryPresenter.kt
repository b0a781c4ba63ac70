/*
 * Runs one shipping simulation per call. It shows loading, asks CartController for the totals at
 * the given zipcode, and sends the reply to the view as a list or an error message. The callback's
 * two branches decide the outcome, and each ends by hiding the loading indicator.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.discount

import android.content.Context
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.cart.CartTotalizersViewModel
import com.cysario.appcea.util.ServerCallback

class CartCalculateDeliveryPresenter(
    val mView: CartCalculateDeliveryContract.View,
    val mContext: Context,
) : CartCalculateDeliveryContract.Presenter {

    private val cartController = CartController()

    override fun loadDeliveryList(zipcode: String) {

        // Shown before the request; both callback paths below end with hideLoading, so the
        // indicator is cleared on success and on failure.
        mView.showLoading()

        cartController.getSimulateShipping(mContext, zipcode,
            object : ServerCallback.BackTotalizersShipping {
                override fun onSuccess(result: CartTotalizersViewModel?) {

                    // A null result shows nothing and only clears the loading indicator.
                    if (result != null) {
                        if (result.shippings != null) {
                            // An empty list gets the not-found error instead of an empty
                            // result panel.
                            if (result.shippings!!.isEmpty()) {
                                mView.showDeliveryListError(mContext.getString(R.string.error_cep_not_found_delivery))
                            } else {
                                mView.showDeliveryList(result.shippings!!)
                            }
                        } else {
                            // A null shippings list gets the general calculation error, not the
                            // not-found message used for an empty list.
                            mView.showDeliveryListError(mContext.getString(R.string.error_calculate_delivery))
                        }
                    }

                    mView.hideLoading()
                }

                override fun onFailure(appError: AppError) {
                    // The AppError is passed unchanged to the view's AppError overload.
                    mView.showDeliveryListError(appError)
                    mView.hideLoading()
                }
            })
    }
}
