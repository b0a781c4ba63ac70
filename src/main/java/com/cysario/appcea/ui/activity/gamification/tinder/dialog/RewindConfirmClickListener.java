/*
 * Maps clicks from a RewindConfirmDialog onto one of two static handlers, picked by the id stored
 * at construction, passing the dialog and the clicked view along.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.dialog;

import android.view.View;

public final class RewindConfirmClickListener implements View.OnClickListener {
    // Selects which dialog click handler this instance runs.
    public final int lambdaId;
    public final RewindConfirmDialog dialog;

    public RewindConfirmClickListener(RewindConfirmDialog rewindConfirmDialog, int i) {
        this.lambdaId = i;
        this.dialog = rewindConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                RewindConfirmDialog.onCreateDialog$lambda$2$lambda$0(this.dialog, view);
                return;
            // Only 0 has its own case; every other id runs lambda$1.
            default:
                RewindConfirmDialog.onCreateDialog$lambda$2$lambda$1(this.dialog, view);
                return;
        }
    }
}
