/*
 * Forwards a view click to one of two static CartActivity handlers, picked by the kind given at
 * construction. Kind 0 goes to the checkout handler and every other value goes to the shopping
 * handler, each receiving the stored activity and the clicked view.
 */
package com.cysario.appcea.ui.activity.Cart.cart;

import android.view.View;

public final class CartClickListener implements View.OnClickListener {
    public final int kind;
    public final CartActivity activity;

    public CartClickListener(CartActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CartActivity activity = this.activity;
        switch (kind) {
            case 0:
                CartActivity.onCheckoutButtonClick(activity, view);
                return;

            default:
                CartActivity.onShoppingButtonClick(activity, view);
                return;
        }
    }
}
