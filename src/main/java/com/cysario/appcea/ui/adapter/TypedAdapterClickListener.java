/*
 * Dispatches a click by kind to a static handler on one of three adapters, each taking a primary
 * item and an extra value. Kind 0 sends a card view holder and card to CheckoutCardAdapter. Kind 1
 * sends an order option and an Integer to OrderByAdapter. Any other kind sends a subcategory view
 * holder and category to SubcategoriesAdapter.
 */
package com.cysario.appcea.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.domian.model.CardViewModel;
import com.cysario.appcea.domian.model.CategoryViewModel;
import com.cysario.appcea.domian.model.OrderViewModel;

import java.io.Serializable;

public final class TypedAdapterClickListener
implements View.OnClickListener {
    // Selects which adapter callback this listener forwards to.
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    /**
     * The field is typed as Serializable, and onClick casts it to a card, an Integer or a category
     * according to kind. A mismatched pairing throws ClassCastException on click.
     */
    public final Serializable extra;

    public TypedAdapterClickListener(RecyclerView.Adapter adapter, Object item, Serializable extra, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CheckoutCardAdapter.onValueEditClick((CheckoutCardAdapter)this.adapter, (CheckoutCardAdapter.CardVH)this.item, (CardViewModel)this.extra, view);
                return;
            }
            case 1: {
                OrderByAdapter.onOrderOptionClick((OrderByAdapter)this.adapter, (OrderViewModel)this.item, (Integer)this.extra, view);
                return;
            }
            default: {
                SubcategoriesAdapter.SubcategoryVH.onSubcategoryClick((SubcategoriesAdapter)this.adapter, (SubcategoriesAdapter.SubcategoryVH)this.item, (CategoryViewModel)this.extra, view);
                return;
            }
        }
    }
}
