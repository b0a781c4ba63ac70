/*
 * Holds a TutorialSelfCheckoutActivity and an action code, and on each click calls the matching
 * static handler on that activity with the clicked view.
 */
package com.cysario.appcea.ui.activity.tutorial;

import android.view.View;

// One listener class for the tutorial's clicks; the action picks the handler.
public final class TutorialSelfCheckoutClickListener implements View.OnClickListener {
    public final int action;
    public final TutorialSelfCheckoutActivity activity;

    public TutorialSelfCheckoutClickListener(TutorialSelfCheckoutActivity activity2, int action2) {
        this.action = action2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TutorialSelfCheckoutActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                TutorialSelfCheckoutActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                TutorialSelfCheckoutActivity.onThirdViewClick(this.activity, view);
                return;
            // Codes 0, 1 and 2 map to the first three handlers; any other code, negative ones
            // included, reaches the fourth handler.
            default:
                TutorialSelfCheckoutActivity.onFourthViewClick(this.activity, view);
                return;
        }
    }
}
