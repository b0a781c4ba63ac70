package com.cysario.appcea.ui.activity;

/**
 * Type picks the action: 0 shows loading, 1 hides it, 2 refreshes the bag, and any other value
 * clears focus, so unknown codes never throw.
 */
public final class CAActivityRunnable implements Runnable {
    public final int type;
    public final CAActivity activity;

    public CAActivityRunnable(CAActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        CAActivity activity = this.activity;
        switch (i) {
            case 0:
                CAActivity.runShowLoading(activity);
                return;
            case 1:
                CAActivity.runHideLoading(activity);
                return;
            case 2:
                CAActivity.runRefreshBag(activity);
                return;
            default:
                CAActivity.runClearFocus(activity);
                return;
        }
    }
}
