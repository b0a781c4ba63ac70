/*
 * Handles a click on a product in a look: an int code fixed at construction sends the click, with
 * the adapter and product model, to the buy, added or product handler of BuyLookAdapter.
 */
package com.cysario.appcea.ui.adapter;

import android.view.View;

import com.cysario.appcea.domian.model.ProductLookViewModel;

public final class BuyLookClickListener implements View.OnClickListener {
    public final int action;
    public final BuyLookAdapter adapter;
    public final ProductLookViewModel model;

    public BuyLookClickListener(BuyLookAdapter buyLookAdapter, ProductLookViewModel productLookViewModel, int action) {
        this.action = action;
        this.adapter = buyLookAdapter;
        this.model = productLookViewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BuyLookAdapter.onBuyClick(this.adapter, this.model, view);
                return;
            case 1:
                BuyLookAdapter.onAddedClick(this.adapter, this.model, view);
                return;
            // Codes other than 0 and 1, including 2, reach the product handler.
            default:
                BuyLookAdapter.onProductClick(this.adapter, this.model, view);
                return;
        }
    }
}
