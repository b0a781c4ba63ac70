/*
 * Predicate that matches cards whose payment system code equals "403", the same test as
 * PaymentSystem403CardFilter.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CardViewModel

internal object PaymentSystem403Filter : (CardViewModel) -> Boolean {

    override fun invoke(model: CardViewModel): Boolean {
        return model.paymentSystem == "403"
    }
}
