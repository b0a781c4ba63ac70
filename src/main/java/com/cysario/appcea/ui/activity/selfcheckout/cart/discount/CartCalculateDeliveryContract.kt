/*
 * Defines the two sides of the shipping estimate: the presenter takes a digits-only zipcode, and
 * the view gets loading toggles, the shipping list, or an error as text or AppError.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.discount

import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.domian.model.cart.CartShippingViewModel
import java.util.ArrayList

interface CartCalculateDeliveryContract {

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showDeliveryList(list: ArrayList<CartShippingViewModel>)
        fun showDeliveryListError(message: String?)
        fun showDeliveryListError(appError: AppError)
    }

    interface Presenter {
        fun loadDeliveryList(zipcode: String)
    }
}
