/*
 * Predicate that keeps cards whose payment system code is neither "401" nor "403", compared as
 * exact strings.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CardViewModel

internal object NotPaymentSystem401Or403CardFilter : (CardViewModel) -> Boolean {

    override fun invoke(model: CardViewModel): Boolean {
        return model.paymentSystem != "401" && model.paymentSystem != "403"
    }
}
