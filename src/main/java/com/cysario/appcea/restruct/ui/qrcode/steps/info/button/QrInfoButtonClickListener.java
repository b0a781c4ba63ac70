/*
 * Click listener that forwards a click and its view to one of two static handlers on
 * StepQrInfoButtonFragment, picked by a code fixed at construction.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.button;

public final class QrInfoButtonClickListener
        implements android.view.View.OnClickListener {
    public final int actionId;
    public final StepQrInfoButtonFragment fragment;

    public QrInfoButtonClickListener(StepQrInfoButtonFragment stepQrInfoButtonFragment, int i) {
        this.actionId = i;
        this.fragment = stepQrInfoButtonFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Code 0 calls onInfoButtonClick; every other value, not only 1, calls onPreviousClick.
        switch (this.actionId) {
            case 0:
                StepQrInfoButtonFragment.onInfoButtonClick(this.fragment, view);
                return;
            default:
                StepQrInfoButtonFragment.onPreviousClick(this.fragment, view);
                return;

        }
    }
}
