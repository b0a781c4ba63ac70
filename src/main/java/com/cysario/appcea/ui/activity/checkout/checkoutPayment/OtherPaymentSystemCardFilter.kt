/*
 * Predicate that keeps cards outside the payment system codes "401", "403" and "6"; it is stricter
 * than NotPaymentSystem401Or403CardFilter because it also excludes "6".
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import com.cysario.appcea.domian.model.CardViewModel

internal object OtherPaymentSystemCardFilter : (CardViewModel) -> Boolean {

    override fun invoke(model: CardViewModel): Boolean {
        return model.paymentSystem != "401" &&
            model.paymentSystem != "403" && model.paymentSystem != "6"
    }
}
