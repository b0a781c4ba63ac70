/*
 * Predicate that selects only cards whose payment system code is exactly the string "401".
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CardViewModel

internal object PaymentSystem401CardFilter : (CardViewModel) -> Boolean {

    override fun invoke(model: CardViewModel): Boolean {
        return model.paymentSystem == "401"
    }
}
