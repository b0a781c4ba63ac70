/*
 * Routes taps in LookConsoleActivity to its toolbar navigation, continue or cancel handler, picked
 * by an integer code given at construction.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.activities;

import android.view.View;

public final class LookConsoleClickListener implements View.OnClickListener {

    public final int action;

    public final LookConsoleActivity activity;

    public LookConsoleClickListener(LookConsoleActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 is toolbar navigation and 1 is continue; 2 and any unknown value fall through to
        // cancel.
        switch (this.action) {
            case 0:
                LookConsoleActivity.onToolbarNavigationClick(this.activity, view);
                break;
            case 1:
                LookConsoleActivity.onContinueButtonClick(this.activity, view);
                break;
            default:
                LookConsoleActivity.onCancelButtonClick(this.activity, view);
                break;
        }
    }
}
