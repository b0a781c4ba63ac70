/*
 * Predicate that matches credits whose id equals the id of a fixed credit, used to find one item
 * in a list.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CreditViewModel

internal class RemoveItemCreditMatcher(private val creditViewModel: CreditViewModel) : (CreditViewModel) -> Boolean {

    override fun invoke(model: CreditViewModel): Boolean {
        return model.id == creditViewModel.id
    }
}
