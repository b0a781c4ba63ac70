/*
 * Wraps one of two static loading-dialog actions on a CAActivityKt as a Runnable, so the action
 * can be posted to run later. The integer given at construction selects the action.
 */
package com.cysario.appcea.ui.activity;

public final class CAActivityKtRunnable implements Runnable {
    public final int type;
    public final CAActivityKt activityKt;

    public CAActivityKtRunnable(CAActivityKt activityKt, int i) {
        this.type = i;
        this.activityKt = activityKt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        CAActivityKt activityKt = this.activityKt;
        // Type 0 shows the loading dialog; every other value, not only 1, dismisses it.
        switch (i) {
            case 0:
                CAActivityKt.showLoadingDialog(activityKt);
                return;
            default:
                CAActivityKt.dismissLoadingDialog(activityKt);
                return;
        }
    }
}
