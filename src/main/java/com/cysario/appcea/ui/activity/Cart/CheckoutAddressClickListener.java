/*
 * Sends a click to one of two static CheckoutAddress handlers for the stored address: kind 0 runs
 * the add-new-address handler, and any other kind runs the shipping-advance handler.
 */
package com.cysario.appcea.ui.activity.Cart;

import android.view.View;

public final class CheckoutAddressClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckoutAddress address;

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CheckoutAddress.onAddNewAddressClick(address, view);
                break;
            default:
                CheckoutAddress.onShippingAdvanceClick(address, view);
                break;
        }
    }

    public CheckoutAddressClickListener(CheckoutAddress address, int kind) {
        this.kind = kind;
        this.address = address;
    }
}
