/*
 * Predicate that tests a card against a fixed reference card, for use as a filter over card lists.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CardViewModel

internal class CancelSelectionFilter(private val account: CardViewModel) : (CardViewModel) -> Boolean {

    override fun invoke(model: CardViewModel): Boolean {
        // An empty account id never matches, so two cards without one match only by card number.
        return model.cardNumber == account.cardNumber ||
            (model.accountId.isNotEmpty() && model.accountId == account.accountId)
    }
}
