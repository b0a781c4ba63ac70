/*
 * Forwards a click on a credit card item to one of two static handlers on CreditCardViewHolder,
 * passing along the card model captured at construction.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders;

import android.view.View;

import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.CreditCardModel;

public final class CreditCardClickListener implements View.OnClickListener {

    public final int action;
    public final CreditCardModel model;

    public CreditCardClickListener(CreditCardModel model, int id) {
        this.action = id;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Only code 0 takes the one-card handler; every other code takes the two-cards handler.
        switch (this.action) {
            case 0:
                CreditCardViewHolder.onOneCardClick(model, view);
                break;
            default:
                CreditCardViewHolder.onTwoCardsClick(model, view);
                break;
        }
    }
}
