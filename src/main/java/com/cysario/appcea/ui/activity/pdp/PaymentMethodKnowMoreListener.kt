/*
 * Passes the tapped PaymentMethodsModel unchanged to the view model's knowMorePaymentMethodClick
 * and keeps no state of its own.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel

/**
 * Handles know more button click
 */
internal class PaymentMethodKnowMoreListener(private val activity: PdpActivity) : (PaymentMethodsModel) -> Unit {
    override fun invoke(paymentInfoModel: PaymentMethodsModel) {
        activity.viewModel.knowMorePaymentMethodClick(paymentInfoModel)
    }
}
