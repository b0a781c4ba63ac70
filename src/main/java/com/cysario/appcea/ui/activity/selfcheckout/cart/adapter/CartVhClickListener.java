/*
 * Routes clicks on cart rows to one of five static handlers on CartAdapter.CartVH, chosen by an
 * integer action fixed at construction. Each listener keeps the row holder it was built for and
 * passes it, with the clicked view, to that handler.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.adapter;

import android.view.View;

// One listener class for all cart row clicks; the action picks the handler.
public final class CartVhClickListener implements View.OnClickListener {
    public final int action;
    public final CartAdapter.CartVH viewHolder;

    public CartVhClickListener(CartAdapter.CartVH viewHolder, int action2) {
        this.action = action2;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartAdapter.CartVH.onFirstViewClick(this.viewHolder, view);
                return;
            case 1:
                CartAdapter.CartVH.onSecondViewClick(this.viewHolder, view);
                return;
            case 2:
                CartAdapter.CartVH.onThirdViewClick(this.viewHolder, view);
                return;
            case 3:
                CartAdapter.CartVH.onFourthViewClick(this.viewHolder, view);
                return;
            // Any action other than 0 to 3, negative values included, falls through to the fifth
            // handler.
            default:
                CartAdapter.CartVH.onFifthViewClick(this.viewHolder, view);
                return;
        }
    }
}
