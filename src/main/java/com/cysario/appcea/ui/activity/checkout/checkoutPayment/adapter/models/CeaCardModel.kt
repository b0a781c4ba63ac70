/*
 * Holds the card list for the TYPE_CEA_CARD entry of the checkout payment list. The list is a
 * mutable var and stays null until cards are set.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models

import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType

data class CeaCardModel(
    var cardModelList: List<CardViewModel>? = null,
    override val type: CheckoutPaymentType = CheckoutPaymentType.TYPE_CEA_CARD
) : CheckoutPaymentModelBase()
