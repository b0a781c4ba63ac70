/*
 * Routes a dialog button click to one of three static handlers, picked by the integer kind given
 * at construction. The three Object fields carry that handler's arguments and are cast to the
 * types it expects only when the click arrives, so a kind paired with the wrong argument types
 * fails with a ClassCastException at click time rather than at construction. Kind 0 goes to
 * CardBinder, kind 1 to the delivery-date handler, and every other value to the app review
 * handler.
 */
package com.cysario.appcea.ui.activity.Cart.CardPayment;

import android.app.Activity;
import android.content.DialogInterface;

import com.cysario.appcea.ui.adapter.checkout.CheckoutDeliveryOptionsAdapter;
import com.cysario.appcea.ui.util.CEAAppReview;
import com.cysario.appcea.util.dateAvaliacao.CADataAvaliacao;

import java.util.List;

public final class CardPaymentDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object values;
    public final Object owner;
    public final Object extra;

    public CardPaymentDialogListener(Object values, int kind, Object owner, Object extra) {
        this.kind = kind;
        this.values = values;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object extra = this.extra;
        Object owner = this.owner;
        Object values = this.values;
        // Any kind other than 0 or 1, including negative values, falls to the review handler,
        // which needs values to be an Activity.
        switch (kind) {
            case 0:
                CardBinder.selectOptionFromDialog((String[]) values, (CardBinder) owner, (List) extra, dialog, which);
                return;

            case 1:
                CheckoutDeliveryOptionsAdapter.ItemVH.selectDateFromDialog((String[]) values, (CheckoutDeliveryOptionsAdapter.ItemVH) owner, (CheckoutDeliveryOptionsAdapter) extra, dialog, which);
                return;

            default:
                CEAAppReview.onPositiveButtonClick((Activity) values, (CEAAppReview) owner, (CADataAvaliacao) extra, dialog, which);
                return;
        }
    }
}
