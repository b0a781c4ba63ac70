/*
 * Holds a SuccessCheckoutActivity and an action code, and on each click calls the matching static
 * handler on that activity with the clicked view.
 */
package com.cysario.appcea.ui.activity.success;

import android.view.View;

// One listener class for the screen's clicks; the action picks the handler.
public final class SuccessCheckoutClickListener implements View.OnClickListener {
    public final int action;
    public final SuccessCheckoutActivity activity;

    public SuccessCheckoutClickListener(SuccessCheckoutActivity activity2, int action2) {
        this.action = action2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SuccessCheckoutActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                SuccessCheckoutActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                SuccessCheckoutActivity.onThirdViewClick(this.activity, view);
                return;
            // Codes 0, 1 and 2 map to the first three handlers; any other code, negative ones
            // included, goes to the fourth.
            default:
                SuccessCheckoutActivity.onFourthViewClick(this.activity, view);
                return;
        }
    }
}
