/*
 * Dispatches taps on the coupon filter chips to static handlers on CouponsActivity, passing the
 * activity together with its view binding.
 */
package com.cysario.appcea.ui.activity.coupons;

import android.view.View;

import com.cysario.appcea.databinding.ActivityCouponsBinding;

public final class CouponsClickListener implements View.OnClickListener {

    public final int action;

    public final CouponsActivity activity;

    public final ActivityCouponsBinding binding;

    public CouponsClickListener(CouponsActivity activity, ActivityCouponsBinding binding, int id) {
        this.action = id;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 selects the available chip handler; every other code selects the expired chip
        // handler.
        switch (this.action) {
            case 0:
                CouponsActivity.clickAvailableChip(this.activity, this.binding, view);
                break;
            default:
                CouponsActivity.clickExpiredChip(this.activity, this.binding, view);
                break;
        }
    }
}
