/*
 * Forwards clicks for a store shipping row to ShippingSelectStoreAdapter with the store data
 * captured at construction. Kind 0 runs onSelectButtonClick and every other kind runs onRowClick.
 */
package com.cysario.appcea.ui.adapter;

import android.view.View;

import com.cysario.appcea.domian.model.StoreShippingViewModel;

public final class StoreShippingClickListener
implements View.OnClickListener {
    // Selects which adapter callback this listener forwards to.
    public final int kind;
    public final ShippingSelectStoreAdapter adapter;
    public final StoreShippingViewModel data;

    public StoreShippingClickListener(ShippingSelectStoreAdapter adapter, StoreShippingViewModel data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                ShippingSelectStoreAdapter.onRowClick(this.adapter, this.data, view);
                return;
            }
            // Only kind 0 drops through to the select-button handler below.
            case 0: 
        }
        ShippingSelectStoreAdapter.onSelectButtonClick(this.adapter, this.data, view);
    }
}
