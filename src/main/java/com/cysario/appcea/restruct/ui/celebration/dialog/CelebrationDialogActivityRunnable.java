/*
 * Turns one of two CelebrationDialogActivity static actions into a Runnable, picked by an integer
 * code fixed when the object is built.
 */
package com.cysario.appcea.restruct.ui.celebration.dialog;

public final class CelebrationDialogActivityRunnable implements Runnable {
    public final int actionId;
    public final CelebrationDialogActivity activity;

    public CelebrationDialogActivityRunnable(CelebrationDialogActivity celebrationDialogActivity, int i) {
        this.actionId = i;
        this.activity = celebrationDialogActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls runBackPressedEnd; every other code, not just 1, falls through to
        // runPingCardReset, so no value throws here.
        switch (this.actionId) {
            case 0:
                CelebrationDialogActivity.runBackPressedEnd(this.activity);
                return;
            default:
                CelebrationDialogActivity.runPingCardReset(this.activity);
                return;
        }
    }
}
