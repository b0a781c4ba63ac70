/*
 * Wraps one of four static CAActivity actions as a Runnable, so the action can be posted and run
 * later on the stored activity. The integer given at construction picks the action.
 */
package com.cysario.appcea.ui.activity;

public final class CAActivityRunnable implements Runnable {
    public final int type;
    public final CAActivity activity;

    public CAActivityRunnable(CAActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 shows loading, 1 hides it and 2 refreshes the bag. Any other value, including
        // negatives, clears focus.
        switch (this.type) {
            case 0:
                CAActivity.runShowLoading(this.activity);
                return;
            case 1:
                CAActivity.runHideLoading(this.activity);
                return;
            case 2:
                CAActivity.runRefreshBag(this.activity);
                return;
            default:
                CAActivity.runClearFocus(this.activity);
                return;
        }
    }
}
