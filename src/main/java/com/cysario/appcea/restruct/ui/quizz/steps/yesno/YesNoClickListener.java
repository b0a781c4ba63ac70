/*
 * Routes a click to one of four static handlers on StepYesNoFragment based on the final action
 * index. The stored fragment and the clicked view are forwarded to the chosen handler.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.yesno;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class YesNoClickListener implements View.OnClickListener {
    public final int action;
    public final StepYesNoFragment fragment;

    public YesNoClickListener(StepYesNoFragment stepYesNoFragment, int i) {
        this.action = i;
        this.fragment = stepYesNoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepYesNoFragment stepYesNoFragment = this.fragment;
        switch (i) {
            case 0:
                StepYesNoFragment.onToolbarNavigationClick(stepYesNoFragment, view);
                break;
            case 1:
                StepYesNoFragment.onYesClick(stepYesNoFragment, view);
                break;
            case 2:
                StepYesNoFragment.onNoClick(stepYesNoFragment, view);
                break;
            // Every index other than 0, 1 or 2, such as 3 or 12, reaches the previous-step
            // handler.
            default:
                StepYesNoFragment.onPreviousClick(stepYesNoFragment, view);
                break;
        }
    }
}
