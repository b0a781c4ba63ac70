/*
 * Sends clicks on a SwipeConfirmDialog to one of two static handlers chosen by the id fixed at
 * construction, with the dialog and the clicked view as arguments.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.dialog;

import android.view.View;

public final class SwipeConfirmClickListener implements View.OnClickListener {
    // Selects which dialog click handler this instance runs.
    public final int lambdaId;
    public final SwipeConfirmDialog dialog;

    public SwipeConfirmClickListener(SwipeConfirmDialog swipeConfirmDialog, int i) {
        this.lambdaId = i;
        this.dialog = swipeConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                SwipeConfirmDialog.onCreateDialog$lambda$2$lambda$0(this.dialog, view);
                return;
            // Id 1, or any value but 0, runs lambda$1.
            default:
                SwipeConfirmDialog.onCreateDialog$lambda$2$lambda$1(this.dialog, view);
                return;
        }
    }
}
