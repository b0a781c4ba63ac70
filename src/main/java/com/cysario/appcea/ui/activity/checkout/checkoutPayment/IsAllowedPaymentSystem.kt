/*
 * Predicate that accepts a card unless its paymentSystem string exactly matches one of three
 * excluded codes.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CardViewModel

object IsAllowedPaymentSystem : (CardViewModel) -> Boolean {

    override fun invoke(model: CardViewModel): Boolean =
        model.paymentSystem != "401" && model.paymentSystem != "403" && model.paymentSystem != "6"
}
