/*
 * Splits the delivery-selection screen into model-view-presenter roles: the activity implements
 * View and drives a Presenter, which reports back through the View callbacks.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutDelivery

import br.com.pelnenia.appb2c.analytics.event.AppError

import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySellerViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySlaViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliveryViewModel

interface CheckoutDeliveryContract {

    interface Presenter {
        fun viewCreated()
        fun loadDelivery()
        fun changeDelivery(seller: CheckoutDeliverySellerViewModel, sla: CheckoutDeliverySlaViewModel)
    }

    interface View {
        fun showLoading()
        fun hideLoading()
        /**
         * Receives the delivery channels; the activity looks up entries whose deliveryChannel is
         * homeDelivery or storeDelivery.
         */
        fun showListDelivery(deliveries: List<CheckoutDeliveryViewModel>)
        fun changeDeliverySuccess()
        fun showErrorMessage(appError: AppError)
        /**
         * Takes a plain text message, unlike showErrorMessage, which takes an AppError.
         */
        fun error(result: String)
    }
}
