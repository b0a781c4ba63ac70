/*
 * Routes a click on a refine screen control to the close, clean or refine handler of
 * RefineActivity according to the action code, passing the activity and the clicked view.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine;

import android.view.View;

public final class RefineClickListener implements View.OnClickListener {

    public final int action;
    public final RefineActivity activity;

    public RefineClickListener(RefineActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RefineActivity.onCloseClick(activity, v);
                break;
            case 1:
                RefineActivity.onCleanClick(activity, v);
                break;
            // Any code other than 0 and 1 runs the refine handler.
            default:
                RefineActivity.onRefineClick(activity, v);
                break;
        }
    }
}
