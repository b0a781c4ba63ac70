/*
 * Routes a click on a dynamic banner to one of two DynamicBannerAdapter handlers, passing the
 * adapter and the banner's BannerMapper that were fixed at construction.
 */
package com.cysario.appcea.refactoring.platform.components.banners.dynamicBanner;

import android.view.View;

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper;

public final class DynamicBannerClickListener implements View.OnClickListener {

    public final int action;
    public final DynamicBannerAdapter adapter;
    public final BannerMapper mapper;

    public DynamicBannerClickListener(DynamicBannerAdapter adapter, BannerMapper mapper, int action) {
        this.action = action;
        this.adapter = adapter;
        this.mapper = mapper;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DynamicBannerAdapter.onDynamicCardClick(adapter, mapper, v);
                break;
            // Any code other than 0 runs the details-card handler, so codes 1 and 5 behave alike.
            default:
                DynamicBannerAdapter.onDetailsCardClick(adapter, mapper, v);
                break;
        }
    }
}
