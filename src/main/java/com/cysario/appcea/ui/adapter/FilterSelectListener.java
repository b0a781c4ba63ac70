/*
 * A single object implements the size, price and department selection listeners of the filter
 * child adapters. It relays each selection to a static handler on FilterExpandableListViewAdapter
 * together with the adapter and the position fixed at construction.
 */
package com.cysario.appcea.ui.adapter;

import com.cysario.appcea.domian.model.DepartmentFilterViewModel;
import com.cysario.appcea.domian.model.PriceViewModel;
import com.cysario.appcea.domian.model.SizeViewModel;

public final class FilterSelectListener
implements FilterChildAdapterSize.OnSelectSizeListener,
FilterChildAdapterPrices.OnSelectPriceListener,
FilterChildAdapterDepartments.OnSelectDepartmentListener {
    public final FilterExpandableListViewAdapter adapter;
    /**
     * This position is passed unchanged to all three handlers.
     */
    public final int position;

    public FilterSelectListener(FilterExpandableListViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onSelectDepartment(DepartmentFilterViewModel departmentFilterViewModel, String string) {
        FilterExpandableListViewAdapter.onDepartmentSelected(this.adapter, this.position, departmentFilterViewModel, string);
    }

    @Override
    public final void onSelectPrice(PriceViewModel priceViewModel, String string) {
        FilterExpandableListViewAdapter.onPriceSelected(this.adapter, this.position, priceViewModel, string);
    }

    @Override
    public final void onSelectSize(SizeViewModel sizeViewModel) {
        // Unlike price and department, a size selection carries no accompanying string.
        FilterExpandableListViewAdapter.onSizeSelected(this.adapter, this.position, sizeViewModel);
    }
}
