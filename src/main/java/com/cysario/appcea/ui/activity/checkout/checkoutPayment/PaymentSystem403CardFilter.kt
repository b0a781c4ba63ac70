/*
 * Predicate that selects only cards whose payment system code is exactly "403";
 * PaymentSystem403Filter runs the same test.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CardViewModel

internal object PaymentSystem403CardFilter : (CardViewModel) -> Boolean {

    override fun invoke(model: CardViewModel): Boolean {
        return model.paymentSystem == "403"
    }
}
