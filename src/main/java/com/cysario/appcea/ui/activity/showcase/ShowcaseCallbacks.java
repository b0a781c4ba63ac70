/*
 * Bundles three showcase-screen callbacks into one object: order selection from OrderByAdapter,
 * filter clearing from FilterTagShowcaseAdapter and activity results from CAActivity. Each method
 * only forwards its arguments, together with the held activity, to a static method on
 * ShowcaseActivity.
 */
package com.cysario.appcea.ui.activity.showcase;

import android.content.Intent;

import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.adapter.FilterTagShowcaseAdapter;
import com.cysario.appcea.ui.adapter.OrderByAdapter;

public final class ShowcaseCallbacks implements OrderByAdapter.OnSelectOrderListener, FilterTagShowcaseAdapter.onClearListener, CAActivity.ResultHandler {
    public final ShowcaseActivity activity;

    public ShowcaseCallbacks(ShowcaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(Integer index) {
        ShowcaseActivity.selectOrder(this.activity, index);
    }

    @Override
    public final void onClearFilters() {
        ShowcaseActivity.clearFilters(this.activity);
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        ShowcaseActivity.handleResult(this.activity, resultCode, data);
    }
}
