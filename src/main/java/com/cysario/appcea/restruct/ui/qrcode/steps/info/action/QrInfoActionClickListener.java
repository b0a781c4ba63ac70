/*
 * Click listener that forwards a click and its view to one of three static handlers on
 * StepQrInfoActionFragment, picked by a code fixed at construction.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.action;

import android.view.View;

public final class QrInfoActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final StepQrInfoActionFragment fragment;

    public QrInfoActionClickListener(StepQrInfoActionFragment stepQrInfoActionFragment, int i) {
        this.actionId = i;
        this.fragment = stepQrInfoActionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 goes to onMapClick and code 1 to onPreviousClick; any other value, including
        // negatives, goes to onNextClick.
        switch (this.actionId) {
            case 0:
                StepQrInfoActionFragment.onMapClick(this.fragment, view);
                return;
            case 1:
                StepQrInfoActionFragment.onPreviousClick(this.fragment, view);
                return;
            default:
                StepQrInfoActionFragment.onNextClick(this.fragment, view);
                return;
        }
    }
}
