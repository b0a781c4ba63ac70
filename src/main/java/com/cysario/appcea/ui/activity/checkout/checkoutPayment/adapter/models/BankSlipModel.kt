/*
 * Describes the bank slip entry of the checkout payment list, which carries no data beyond its
 * type.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models

import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType

data class BankSlipModel(
    override val type: CheckoutPaymentType = CheckoutPaymentType.TYPE_BANK_SLIP
) : CheckoutPaymentModelBase()
