/*
 * Forwards clicks in KnowValueDialogFragment to one of its two static handlers, chosen by the id
 * given at construction. This lets a single class serve both the close button and the
 * without-promoter button.
 */
package com.cysario.appcea.ui.fragment.minhacea;

import android.view.View;

public final class KnowValueClickListener implements View.OnClickListener {
    public final int actionId;
    public final KnowValueDialogFragment fragment;

    public KnowValueClickListener(KnowValueDialogFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        KnowValueDialogFragment fragment = this.fragment;
        // 0 closes; every other value runs the without-promoter handler.
        switch (i) {
            case 0:
                KnowValueDialogFragment.onCloseClicked(fragment, view);
                return;
            default:
                KnowValueDialogFragment.onWithoutPromoterClicked(fragment, view);
                return;
        }
    }
}
