/*
 * Bridges a swipe-to-refresh gesture and tab setup for a TabLayoutMediator back to
 * NewLoyaltyActivity by calling its static handlers with the stored activity. One instance can
 * serve as both the refresh listener and the tab configuration strategy.
 */
package com.cysario.appcea.ui.activity.ceaEvc.newLoyalty;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class NewLoyaltyTabRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    public final NewLoyaltyActivity activity;

    public NewLoyaltyTabRefreshListener(NewLoyaltyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        NewLoyaltyActivity.configureTab(activity, tab, position);
    }

    @Override
    public void onRefresh() {
        NewLoyaltyActivity.reloadData(activity);
    }
}
