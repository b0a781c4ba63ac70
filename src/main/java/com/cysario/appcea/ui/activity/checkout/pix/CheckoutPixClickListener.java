/*
 * Sends taps on the Pix checkout screen to CheckoutPixActivity's static handlers, selected by an
 * integer code given at construction.
 */
package com.cysario.appcea.ui.activity.checkout.pix;

import android.view.View;

public final class CheckoutPixClickListener implements View.OnClickListener {

    public final int action;
    public final CheckoutPixActivity activity;

    public CheckoutPixClickListener(CheckoutPixActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Code 0 goes to the QR code copy handler; any other code goes to the close handler.
        switch (this.action) {
            case 0:
                CheckoutPixActivity.onCopyQrCodeClick(activity, view);
                break;
            default:
                CheckoutPixActivity.onCloseClick(activity, view);
                break;
        }
    }
}
