/*
 * Forwards clicks from the promoter custom view to one of two static handlers on
 * PromoterCustomView. Each call passes the view binding, the PromoterCustomView instance and the
 * clicked view.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.view;

import android.view.View;

import com.cysario.appcea.databinding.ViewPromoterCustomBinding;

// The constructor's argument order selects the action.
public final class PromoterCustomClickListener implements View.OnClickListener {
    public final int action;
    public final ViewPromoterCustomBinding binding;
    public final PromoterCustomView view;

    /**
     * The (view, binding) order yields action 0, which calls onFirstViewClick.
     */
    public PromoterCustomClickListener(PromoterCustomView view2, ViewPromoterCustomBinding binding2) {
        this.action = 0;
        this.view = view2;
        this.binding = binding2;
    }

    /**
     * The (binding, view) order yields action 1. Only 0 is matched explicitly, so this reaches
     * onSecondViewClick through the default branch.
     */
    public PromoterCustomClickListener(ViewPromoterCustomBinding binding2, PromoterCustomView view2) {
        this.action = 1;
        this.binding = binding2;
        this.view = view2;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.action) {
            case 0:
                PromoterCustomView.onFirstViewClick(this.binding, this.view, view2);
                return;
            default:
                PromoterCustomView.onSecondViewClick(this.binding, this.view, view2);
                return;
        }
    }
}
