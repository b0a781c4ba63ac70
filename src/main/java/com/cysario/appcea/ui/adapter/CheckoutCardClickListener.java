/*
 * Forwards a click to one of two static CheckoutCardAdapter handlers with the card and position
 * captured at construction. Kind 0 runs onAutoFillCvvClick and any other kind runs
 * onRemoveCardClick.
 */
package com.cysario.appcea.ui.adapter;

import android.view.View;

import com.cysario.appcea.domian.model.CardViewModel;

public final class CheckoutCardClickListener
implements View.OnClickListener {
    // Selects which adapter callback this listener forwards to.
    public final int kind;
    public final CheckoutCardAdapter adapter;
    public final CardViewModel card;
    public final int position;

    public CheckoutCardClickListener(CheckoutCardAdapter adapter, CardViewModel card, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                CheckoutCardAdapter.onRemoveCardClick(this.adapter, this.card, this.position, view);
                return;
            }
            // Only kind 0 leaves the switch and reaches the auto-fill call below; every other kind
            // returns from default.
            case 0: 
        }
        CheckoutCardAdapter.onAutoFillCvvClick(this.adapter, this.card, this.position, view);
    }
}
