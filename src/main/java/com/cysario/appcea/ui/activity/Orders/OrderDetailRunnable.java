/*
 * Toggles the loading indicator of an OrderDetailActivity when run. Kind 0 hides the indicator and
 * every other kind shows it, so either action can be passed wherever a Runnable is expected.
 */
package com.cysario.appcea.ui.activity.Orders;

public final class OrderDetailRunnable implements Runnable {
    public final int kind;
    public final OrderDetailActivity activity;

    public OrderDetailRunnable(OrderDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OrderDetailActivity.runHideLoading(this.activity);
                return;

            default:
                OrderDetailActivity.runShowLoading(this.activity);
                return;
        }
    }
}
