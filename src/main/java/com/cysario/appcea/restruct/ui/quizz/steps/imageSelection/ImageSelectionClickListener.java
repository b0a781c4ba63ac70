/*
 * Forwards a click to one of four static handlers on StepImageSelectionFragment according to the
 * action index set in the constructor. Index and fragment are final, so a listener cannot be
 * retargeted after creation, and each wired action needs its own instance.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.imageSelection;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class ImageSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final StepImageSelectionFragment fragment;

    public ImageSelectionClickListener(StepImageSelectionFragment stepImageSelectionFragment, int i) {
        this.action = i;
        this.fragment = stepImageSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepImageSelectionFragment stepImageSelectionFragment = this.fragment;
        switch (i) {
            case 0:
                StepImageSelectionFragment.onSnackbarActionClick(stepImageSelectionFragment, view);
                break;
            case 1:
                StepImageSelectionFragment.onNextClick(stepImageSelectionFragment, view);
                break;
            case 2:
                StepImageSelectionFragment.onPreviousClick(stepImageSelectionFragment, view);
                break;
            // Indices other than 0, 1 and 2, such as 3 or 9, all reach the toolbar navigation
            // handler.
            default:
                StepImageSelectionFragment.onToolbarNavigationClick(stepImageSelectionFragment, view);
                break;
        }
    }
}
