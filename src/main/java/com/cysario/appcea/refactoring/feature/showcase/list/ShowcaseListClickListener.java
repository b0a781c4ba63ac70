/*
 * Routes a click on a showcase screen view to one of four static handlers on ShowcaseActivityNew,
 * picked by the action code set at construction, and passes the activity and the clicked view
 * through unchanged.
 */
package com.cysario.appcea.refactoring.feature.showcase.list;

import android.view.View;

public final class ShowcaseListClickListener implements View.OnClickListener {

    public final int action;
    public final ShowcaseActivityNew activity;

    public ShowcaseListClickListener(ShowcaseActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ShowcaseActivityNew.onBagClick(activity, v);
                break;
            case 1:
                ShowcaseActivityNew.onOrderButtonClick(activity, v);
                break;
            case 2:
                ShowcaseActivityNew.onFilterButtonClick(activity, v);
                break;
            // Any code other than 0, 1 or 2 lands here, negatives included, so a listener built
            // with action 7 runs the toolbar navigation handler.
            default:
                ShowcaseActivityNew.onToolbarNavigationClick(activity, v);
                break;
        }
    }
}
