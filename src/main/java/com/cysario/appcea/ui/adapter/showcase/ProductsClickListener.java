/*
 * Click listener for a product list row that sends the row's view holder, view model and adapter
 * to either the wishlist handler or the product handler. The two constructors take the same three
 * objects in opposite order, and that order alone sets kind, so swapping the arguments swaps which
 * action a tap triggers.
 */
package com.cysario.appcea.ui.adapter.showcase;

import android.view.View;

import com.cysario.appcea.domian.model.ProductsViewModel;

public final class ProductsClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductsListAdapter adapter;
    public final ProductsViewModel viewModel;
    public final ProductsListAdapter.ViewHolder viewHolder;

    /**
     * Holder-first order sets kind 1, which selects onProductClick.
     */
    public ProductsClickListener(ProductsListAdapter.ViewHolder viewHolder, ProductsViewModel productsViewModel, ProductsListAdapter productsListAdapter) {
        this.kind = 1;
        this.viewHolder = viewHolder;
        this.viewModel = productsViewModel;
        this.adapter = productsListAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ProductsListAdapter productsListAdapter = this.adapter;
        ProductsListAdapter.ViewHolder viewHolder = this.viewHolder;
        ProductsViewModel productsViewModel = this.viewModel;
        // Only 0 is tested; any other kind goes to the product handler.
        switch (i) {
            case 0:
                ProductsListAdapter.ViewHolder.onWishlistClick(viewHolder, productsViewModel, productsListAdapter, view);
                return;
            default:
                ProductsListAdapter.ViewHolder.onProductClick(viewHolder, productsViewModel, productsListAdapter, view);
                return;
        }
    }

    /**
     * Adapter-first order sets kind 0, which selects onWishlistClick.
     */
    public ProductsClickListener(ProductsListAdapter productsListAdapter, ProductsViewModel productsViewModel, ProductsListAdapter.ViewHolder viewHolder) {
        this.kind = 0;
        this.adapter = productsListAdapter;
        this.viewModel = productsViewModel;
        this.viewHolder = viewHolder;
    }
}
