/*
 * Sends clicks on AccessActivity's options to one of three static handlers on that activity, with
 * the activity and the clicked view as arguments. The int fixed at construction selects the
 * handler, so one class can back three separate views.
 */
package com.cysario.appcea.ui.activity.presentation;

import android.view.View;

// Routes a click on the access screen to the handler selected by "which".
public final class AccessClickListener implements View.OnClickListener {
    public final int which;
    public final AccessActivity activity;

    public AccessClickListener(AccessActivity accessActivity, int i) {
        this.which = i;
        this.activity = accessActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        AccessActivity accessActivity = this.activity;
        // 0 and 1 select the first two options. The default branch catches any other value as the
        // third.
        switch (i) {
            case 0:
                AccessActivity.onFirstOptionClick(accessActivity, view);
                return;
            case 1:
                AccessActivity.onSecondOptionClick(accessActivity, view);
                return;
            default:
                AccessActivity.onThirdOptionClick(accessActivity, view);
                return;
        }
    }
}
