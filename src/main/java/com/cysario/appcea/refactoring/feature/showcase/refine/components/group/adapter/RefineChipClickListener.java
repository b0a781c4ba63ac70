/*
 * Dispatches a click on a filter chip or on a price entry to one of two static handlers, using the
 * action code fixed by whichever constructor built the listener. Each constructor stores its four
 * arguments in the shared fields. onClick casts them back in each branch and also passes the
 * position and the clicked view.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.components.group.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.databinding.ItemFilterChipBinding;
import com.cysario.appcea.domian.model.PriceViewModel;
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem;
import com.cysario.appcea.ui.adapter.FilterChildAdapterPrices;

public final class RefineChipClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Despite the name, the price constructor stores the FilterChildAdapterPrices adapter here.
     */
    public final Object filterItem;
    /**
     * Holds the chip binding for action 0 but the PriceViewModel for action 1.
     */
    public final Object binding;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public RefineChipClickListener(FilterItem filterItem, ItemFilterChipBinding binding, RefineChipViewHolder holder, int position) {
        this.action = 0;
        this.filterItem = filterItem;
        this.binding = binding;
        this.holder = holder;
        this.position = position;
    }

    public RefineChipClickListener(FilterChildAdapterPrices adapter, int position, PriceViewModel price, FilterChildAdapterPrices.ViewHolder holder) {
        this.action = 1;
        this.filterItem = adapter;
        this.position = position;
        this.binding = price;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RefineChipViewHolder.onChipClick((FilterItem) filterItem, (ItemFilterChipBinding) binding, (RefineChipViewHolder) holder, position, v);
                break;
            // Covers action 1, the only other code that either constructor sets.
            default:
                FilterChildAdapterPrices.onPriceClick((FilterChildAdapterPrices) filterItem, position, (PriceViewModel) binding, (FilterChildAdapterPrices.ViewHolder) holder, v);
                break;
        }
    }
}
