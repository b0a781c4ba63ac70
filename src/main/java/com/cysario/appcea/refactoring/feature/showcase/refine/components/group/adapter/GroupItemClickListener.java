/*
 * Dispatches a click on an item in a list or group to one of six static handlers chosen by the
 * action code. The item, a payload and the adapter position are stored at construction and passed
 * on with the clicked view. The two typed constructors fix the code for their case and place their
 * arguments into the shared Object fields. The general constructor accepts any code and leaves it
 * to the caller to make the fields match it.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.components.group.adapter;

import android.view.View;

import com.cysario.appcea.domian.model.LogisticDeliveryWindows;
import com.cysario.appcea.domian.model.ProductLookViewModel;
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper;
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem;
import com.cysario.appcea.refactoring.platform.components.showcase.ShowcaseProductAdapter;
import com.cysario.appcea.ui.adapter.BuyLookAdapter;
import com.cysario.appcea.ui.adapter.DropDownAdapter;
import com.cysario.appcea.ui.adapter.checkout.CheckoutDeliveryScheduleAdapter;

public final class GroupItemClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Holds the filter option in cases 0 and 1 but the adapter in cases 2 to 5; onClick casts it
     * separately in each branch.
     */
    public final Object item;
    public final Object payload;
    /**
     * Captured when the listener is built and not read from the view at click time.
     */
    public final int position;

    public GroupItemClickListener(int position, Object item, Object payload, int action) {
        this.action = action;
        this.item = item;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Fixes action 1, putting the view holder into payload and the option into item to match the
     * casts in that branch.
     */
    public GroupItemClickListener(RefineSimpleSelectViewHolder holder, FilterItem option, int position) {
        this.action = 1;
        this.payload = holder;
        this.item = option;
        this.position = position;
    }

    /**
     * Fixes action 5, which onClick reaches through its default branch; the adapter goes into item
     * and the delivery window into payload, the reverse of the argument order.
     */
    public GroupItemClickListener(CheckoutDeliveryScheduleAdapter adapter, int position, LogisticDeliveryWindows window) {
        this.action = 5;
        this.item = adapter;
        this.position = position;
        this.payload = window;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RefineImageViewHolder.onImageClick((FilterItem) item, (RefineImageViewHolder) payload, position, v);
                break;
            case 1:
                RefineSimpleSelectViewHolder.onItemClick((RefineSimpleSelectViewHolder) payload, (FilterItem) item, position, v);
                break;
            case 2:
                ShowcaseProductAdapter.handleItemClick((ShowcaseProductAdapter) item, (BannerMapper) payload, position, v);
                break;
            case 3:
                BuyLookAdapter.openSizeDialog((BuyLookAdapter) item, (ProductLookViewModel) payload, position, v);
                break;
            case 4:
                DropDownAdapter.dispatchItemClick((DropDownAdapter) item, (String) payload, position, v);
                break;
            default:
                CheckoutDeliveryScheduleAdapter.onScheduleItemClick((CheckoutDeliveryScheduleAdapter) item, position, (LogisticDeliveryWindows) payload, v);
                break;
        }
    }
}
