/*
 * Lets one listener class serve four buttons on the MinhaCeaShowcaseBannerFragment banner. Each
 * instance binds the fragment to an id, and a click calls the matching static handler with the
 * fragment and the clicked view.
 */
package com.cysario.appcea.ui.fragment.minhacea;

import android.view.View;

public final class MinhaCeaBannerClickListener implements View.OnClickListener {
    public final int actionId;
    public final MinhaCeaShowcaseBannerFragment fragment;

    public MinhaCeaBannerClickListener(MinhaCeaShowcaseBannerFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        MinhaCeaShowcaseBannerFragment fragment = this.fragment;
        // 0 shares, 1 copies the code and 2 opens more info; 3 and any other value fall to the
        // Instagram handler.
        switch (i) {
            case 0:
                MinhaCeaShowcaseBannerFragment.onShareClick(fragment, view);
                return;
            case 1:
                MinhaCeaShowcaseBannerFragment.onCopyCodeClick(fragment, view);
                return;
            case 2:
                MinhaCeaShowcaseBannerFragment.onMoreInfoClick(fragment, view);
                return;
            default:
                MinhaCeaShowcaseBannerFragment.onInstagramClick(fragment, view);
                return;
        }
    }
}
