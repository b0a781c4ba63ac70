/*
 * Routes a click to one of three static adapter handlers, chosen by an int code fixed at
 * construction; the stored adapter and the clicked view are handed on unchanged.
 */
package com.cysario.appcea.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter adapter;

    public AdapterClickListener(RecyclerView.Adapter adapter, int i) {
        this.action = i;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 need a CheckoutCardAdapter, and every other code falls to the default and
        // needs a FilterTagShowcaseAdapter, or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                CheckoutCardAdapter.onCvvInfoClick((CheckoutCardAdapter) this.adapter, view);
                return;
            case 1:
                CheckoutCardAdapter.onAddCardClick((CheckoutCardAdapter) this.adapter, view);
                return;
            default:
                FilterTagShowcaseAdapter.onClearAllClick((FilterTagShowcaseAdapter) this.adapter, view);
                return;
        }
    }
}
