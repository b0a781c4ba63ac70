/*
 * Routes a click to one of four static handlers on StepNpsFragment using the action index fixed at
 * construction. The stored fragment and the clicked view are passed to the chosen handler.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.nps;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class NpsClickListener implements View.OnClickListener {
    public final int action;
    public final StepNpsFragment fragment;

    public NpsClickListener(StepNpsFragment stepNpsFragment, int i) {
        this.action = i;
        this.fragment = stepNpsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepNpsFragment stepNpsFragment = this.fragment;
        switch (i) {
            case 0:
                StepNpsFragment.onToolbarNavigationClick(stepNpsFragment, view);
                break;
            case 1:
                StepNpsFragment.onSnackOkClick(stepNpsFragment, view);
                break;
            case 2:
                StepNpsFragment.onNextClick(stepNpsFragment, view);
                break;
            // Anything other than 0, 1 or 2 reaches this branch, so 3 or any out-of-range value
            // runs the previous-step handler.
            default:
                StepNpsFragment.onPreviousClick(stepNpsFragment, view);
                break;
        }
    }
}
