/*
 * Sends a click to one of three static handlers on StepInfoFragment based on the final action
 * index, passing along the stored fragment and the clicked view. Index 0 is toolbar navigation and
 * 1 is next; any other value, for example 2 or 5, goes to the previous-step handler.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.info;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final StepInfoFragment fragment;

    public InfoClickListener(StepInfoFragment stepInfoFragment, int i) {
        this.action = i;
        this.fragment = stepInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepInfoFragment stepInfoFragment = this.fragment;
        switch (i) {
            case 0:
                StepInfoFragment.onToolbarNavigationClick(stepInfoFragment, view);
                break;
            case 1:
                StepInfoFragment.onNextClick(stepInfoFragment, view);
                break;
            default:
                StepInfoFragment.onPreviousClick(stepInfoFragment, view);
                break;
        }
    }
}
