/*
 * Click listener that forwards a click and its view to one of two static handlers on
 * StartQrFragment, picked by a code fixed at construction.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.start;

import android.view.View;

public final class StartQrClickListener implements View.OnClickListener {
    public final int actionId;
    public final StartQrFragment fragment;

    public StartQrClickListener(StartQrFragment startQrFragment, int i) {
        this.actionId = i;
        this.fragment = startQrFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 calls onConfirmClick; every other value, not only 1, calls onSubtitleClick.
        switch (this.actionId) {
            case 0:
                StartQrFragment.onConfirmClick(this.fragment, view);
                return;
            default:
                StartQrFragment.onSubtitleClick(this.fragment, view);
                return;
        }
    }
}
