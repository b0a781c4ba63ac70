/*
 * A click listener that dispatches by kind to static handlers on several different adapters. It
 * casts the stored adapter and data to the types each handler expects. Callers must pair kind with
 * a matching adapter and data type, because a mismatch only surfaces as a ClassCastException when
 * the view is clicked.
 */
package com.cysario.appcea.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.domian.model.CardViewModel;
import com.cysario.appcea.domian.model.OrderGroupViewModel;

public final class MultiAdapterClickListener
implements View.OnClickListener {
    // Selects which adapter callback this listener forwards to.
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Depending on kind, this holds a view holder, a card, a String or an order group.
     */
    public final Object data;

    public MultiAdapterClickListener(RecyclerView.Adapter adapter, Object data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GiftCartAdapter.onChangeGiftClick((GiftCartAdapter)this.adapter, (GiftCartAdapter.GiftCartVH)this.data, view);
                return;
            }
            case 1: {
                CartItemsImageAdapter.ItemVH.handleGalleryClick((CartItemsImageAdapter)this.adapter, (CartItemsImageAdapter.ItemVH)this.data, view);
                return;
            }
            case 2: {
                CheckoutCardAdapter.onCancelSelectionClick((CheckoutCardAdapter)this.adapter, (CardViewModel)this.data, view);
                return;
            }
            case 3: {
                FilterTagShowcaseAdapter.onFilterRemoveClick((FilterTagShowcaseAdapter)this.adapter, (String)this.data, view);
                return;
            }
            case 4: {
                MyOrdersAdapter.onOrderClick((MyOrdersAdapter)this.adapter, (OrderGroupViewModel)this.data, view);
                return;
            }
            // Any kind outside 0 to 4 lands here and needs a MyOrdersAdapter with a String as
            // data.
            default: {
                MyOrdersAdapter.onDepartmentClick((MyOrdersAdapter)this.adapter, (String)this.data, view);
                return;
            }
        }
    }
}
