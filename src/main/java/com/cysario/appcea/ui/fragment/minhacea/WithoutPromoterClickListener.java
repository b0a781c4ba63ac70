/*
 * Dispatches clicks in WithoutPromoterDialogFragment to its static handlers, with one listener
 * instance per button. The handler is chosen by the id fixed at construction, and the fragment and
 * clicked view are passed on.
 */
package com.cysario.appcea.ui.fragment.minhacea;

import android.view.View;

public final class WithoutPromoterClickListener implements View.OnClickListener {
    public final int actionId;
    public final WithoutPromoterDialogFragment fragment;

    public WithoutPromoterClickListener(WithoutPromoterDialogFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        WithoutPromoterDialogFragment fragment = this.fragment;
        // 0 runs the with-promoter handler and 1 the without-promoter handler; any other value,
        // including unexpected ones, closes through onCloseClick.
        switch (i) {
            case 0:
                WithoutPromoterDialogFragment.onWithPromoterClick(fragment, view);
                return;
            case 1:
                WithoutPromoterDialogFragment.onWithoutPromoterClick(fragment, view);
                return;
            default:
                WithoutPromoterDialogFragment.onCloseClick(fragment, view);
                return;
        }
    }
}
