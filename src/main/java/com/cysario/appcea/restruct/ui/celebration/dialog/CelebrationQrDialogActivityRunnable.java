/*
 * Turns one of two CelebrationQrDialogActivity static actions into a Runnable, picked by an
 * integer code fixed when the object is built.
 */
package com.cysario.appcea.restruct.ui.celebration.dialog;

public final class CelebrationQrDialogActivityRunnable implements Runnable {
    public final int actionId;
    public final CelebrationQrDialogActivity activity;

    public CelebrationQrDialogActivityRunnable(CelebrationQrDialogActivity celebrationQrDialogActivity, int i) {
        this.actionId = i;
        this.activity = celebrationQrDialogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls endFromBackPressed; every other code, not just 1, calls resetPingCard, so
        // an unknown code never throws here.
        switch (this.actionId) {
            case 0:
                CelebrationQrDialogActivity.endFromBackPressed(this.activity);
                return;
            default:
                CelebrationQrDialogActivity.resetPingCard(this.activity);
                return;
        }
    }
}
