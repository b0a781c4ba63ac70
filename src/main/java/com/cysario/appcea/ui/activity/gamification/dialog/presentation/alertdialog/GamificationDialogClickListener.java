/*
 * Routes taps in GamificationDialogActivity to its close, bottom card or top card handler by an
 * integer code given at construction.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog;

import android.view.View;

public final class GamificationDialogClickListener implements View.OnClickListener {

    public final int action;

    public final GamificationDialogActivity activity;

    public GamificationDialogClickListener(GamificationDialogActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes to close and 1 to the bottom card; 2 and any other value go to the top card
        // handler.
        switch (this.action) {
            case 0:
                GamificationDialogActivity.onCloseClick(this.activity, view);
                break;
            case 1:
                GamificationDialogActivity.onCardBottomClick(this.activity, view);
                break;
            default:
                GamificationDialogActivity.onCardTopClick(this.activity, view);
                break;
        }
    }
}
