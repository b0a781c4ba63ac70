/*
 * Routes a click on a payment method row to the dispatchClick of the view holder for that method,
 * picked by the constructor's integer code. The callback and model are handed over unchanged, so
 * what happens on the click rests entirely on that view holder's dispatchClick.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders;

import android.view.View;

import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodClickListener implements View.OnClickListener {

    public final int action;
    public final Function1 callback;
    public final CheckoutPaymentModelBase model;

    public PaymentMethodClickListener(Function1 callback, CheckoutPaymentModelBase model, int id) {
        this.action = id;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 3 select BankSlipViewHolder, CeaCardViewHolder, CeaPayViewHolder and
        // CreditCardViewHolder in that order; 4 and any other value fall through to PixViewHolder.
        switch (this.action) {
            case 0:
                BankSlipViewHolder.dispatchClick(callback, model, view);
                break;
            case 1:
                CeaCardViewHolder.dispatchClick(callback, model, view);
                break;
            case 2:
                CeaPayViewHolder.dispatchClick(callback, model, view);
                break;
            case 3:
                CreditCardViewHolder.dispatchClick(callback, model, view);
                break;
            default:
                PixViewHolder.dispatchClick(callback, model, view);
                break;
        }
    }
}
