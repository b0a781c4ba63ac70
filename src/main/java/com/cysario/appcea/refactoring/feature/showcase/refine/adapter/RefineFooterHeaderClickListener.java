/*
 * Dispatches a click on a refine list footer or header, or on a loyalty home banner, to one of
 * three static handlers chosen by the action code, passing the stored holder and checked flag with
 * the clicked view.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.adapter;

import android.view.View;

import com.cysario.appcea.ui.fragment.NewLoyaltyHomeFragment;

public final class RefineFooterHeaderClickListener implements View.OnClickListener {

    public final int action;
    public final boolean checked;
    public final Object holder;

    public RefineFooterHeaderClickListener(int action, Object holder, boolean checked) {
        this.action = action;
        this.checked = checked;
        this.holder = holder;
    }

    /**
     * Fixes action 0, so the holder is always the footer view holder that the first branch casts
     * to.
     */
    public RefineFooterHeaderClickListener(RefineFooterViewHolder holder, boolean checked) {
        this.action = 0;
        this.holder = holder;
        this.checked = checked;
    }

    @Override
    public final void onClick(View v) {
        // The holder is typed Object and cast in each branch, so pairing code 1 with a footer
        // holder compiles but throws ClassCastException on the first click.
        switch (action) {
            case 0:
                RefineFooterViewHolder.onFooterClick((RefineFooterViewHolder) holder, checked, v);
                break;
            case 1:
                RefineHeaderViewHolder.onHeaderClick(checked, (RefineHeaderViewHolder) holder, v);
                break;
            default:
                NewLoyaltyHomeFragment.onBannerMissionsClick(checked, (NewLoyaltyHomeFragment) holder, v);
                break;
        }
    }
}
