/*
 * Holds the state of the TYPE_CEA_PAY entry in the checkout payment list: cards, stimulus text,
 * two pattern strings with an optional action, and available-limit details. Every field is a var,
 * so an instance can be updated in place.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models

import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType

/**
 * Because this is a data class, equals compares secondPatternAction too, and lambdas compare by
 * identity. Two models with equal text but separate lambda instances are therefore unequal.
 */
data class CeaPayModel(
    var cardModelList: List<CardViewModel>? = null,
    var stimulusVisible: Boolean = false,
    var stimulusText: String = "",
    var firstPattern: String = "",
    var secondPattern: String = "",
    var secondPatternAction: (() -> Unit)? = null,
    var showAvailableLimit: Boolean = false,
    var availableLimit: String = "",
    var availableLimitDate: String? = null,
    var availableLimitTime: String? = null,
    var isAvailableLimitBlocked: Boolean = true,
    var isAvailableLimitPositive: Boolean = false,
    override val type: CheckoutPaymentType = CheckoutPaymentType.TYPE_CEA_PAY
) : CheckoutPaymentModelBase()
