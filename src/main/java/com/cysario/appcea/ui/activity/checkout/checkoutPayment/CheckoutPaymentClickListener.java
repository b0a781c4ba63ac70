/*
 * Routes taps from the checkout payment screen to the matching static handler on
 * CheckoutPaymentActivity, chosen by the integer code fixed at construction.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment;

import android.view.View;

public final class CheckoutPaymentClickListener implements View.OnClickListener {

    public final int action;

    public final CheckoutPaymentActivity activity;

    public CheckoutPaymentClickListener(CheckoutPaymentActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Code 0 goes to the ticket OK handler and 1 to the continue handler; any other value,
        // including an unknown one, goes to back navigation.
        switch (this.action) {
            case 0:
                CheckoutPaymentActivity.onOkTicketClicked(this.activity, view);
                break;
            case 1:
                CheckoutPaymentActivity.onContinueClicked(this.activity, view);
                break;
            default:
                CheckoutPaymentActivity.onNavigationBackClicked(this.activity, view);
                break;
        }
    }
}
