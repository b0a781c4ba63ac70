/*
 * Click listener that forwards a click and its view to one of two static handlers on
 * StepQrInfoFullFragment, picked by a code fixed at construction.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.full;

import android.view.View;

public final class QrInfoFullClickListener implements View.OnClickListener {
    public final int actionId;
    public final StepQrInfoFullFragment fragment;

    public QrInfoFullClickListener(StepQrInfoFullFragment stepQrInfoFullFragment, int i) {
        this.actionId = i;
        this.fragment = stepQrInfoFullFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 calls onNextClick; every other value, not only 1, calls onPreviousClick.
        switch (this.actionId) {
            case 0:
                StepQrInfoFullFragment.onNextClick(this.fragment, view);
                return;
            default:
                StepQrInfoFullFragment.onPreviousClick(this.fragment, view);
                return;
        }
    }
}
