/*
 * Predicate, usable as a plain function, that is true only when a card's paymentSystem is exactly
 * "403".
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CardViewModel

object IsPaymentSystem403 : (CardViewModel) -> Boolean {

    override fun invoke(model: CardViewModel): Boolean =
        model.paymentSystem == "403"
}
