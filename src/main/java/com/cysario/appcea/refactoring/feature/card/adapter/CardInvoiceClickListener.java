/*
 * Forwards a View click to one of two static handlers together with the stored callback and item.
 * The item is held as Object and cast only on click. Action 0 expects an Invoice and goes to
 * CardInvoicesAdapter$1, and any other action expects a CardMapper and goes to
 * ItemCardBindingView. A wrong pairing fails with a ClassCastException at click time, not at
 * construction.
 */
package com.cysario.appcea.refactoring.feature.card.adapter;

import android.view.View;

import com.cysario.appcea.refactoring.feature.card.domain.CardMapper;
import com.cysario.appcea.refactoring.feature.card.domain.Invoice;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that passes the bound item and callback to the handler selected by action.
 */
public final class CardInvoiceClickListener implements View.OnClickListener {
    public final int action;
    public final Function1 callback;
    public final Object item;

    public CardInvoiceClickListener(Object item, int action, Function1 callback) {
        this.action = action;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Function1 callback = this.callback;
        Object item = this.item;
        switch (action) {
            case 0:
                CardInvoicesAdapter$1.onInvoiceClick(callback, (Invoice) item, view);
                return;
            default:
                ItemCardBindingView.onCardClick(callback, (CardMapper) item, view);
                return;
        }
    }
}
