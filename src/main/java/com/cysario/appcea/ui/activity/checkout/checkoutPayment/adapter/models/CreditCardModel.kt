/*
 * Holds the credit-card row of the checkout payment list: saved cards, display flags and two
 * optional click callbacks, typed TYPE_CREDIT_CARD by default.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models

import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType

/**
 * Fields are var, so changing them after creation changes what equals and hashCode return.
 */
data class CreditCardModel(
    val onOneCardClick: (() -> Unit)?,
    val onTwoCardClick: (() -> Unit)?,
    var cardModelList: List<CardViewModel>? = null,
    var isTwoCards: Boolean = false,
    var cardVisible: Boolean = false,
    override val type: CheckoutPaymentType = CheckoutPaymentType.TYPE_CREDIT_CARD
) : CheckoutPaymentModelBase()
