/*
 * Dispatches a click to one of four static handlers on StepRattingListFragment, picked by the
 * final action index. The stored fragment is handed to the handler along with the clicked view.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting.listRatting;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class RattingListClickListener implements View.OnClickListener {
    public final int action;
    public final StepRattingListFragment fragment;

    public RattingListClickListener(StepRattingListFragment stepRattingListFragment, int i) {
        this.action = i;
        this.fragment = stepRattingListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepRattingListFragment stepRattingListFragment = this.fragment;
        switch (i) {
            case 0:
                StepRattingListFragment.onNavigationClick(stepRattingListFragment, view);
                break;
            case 1:
                StepRattingListFragment.onNextClick(stepRattingListFragment, view);
                break;
            case 2:
                StepRattingListFragment.onPreviousClick(stepRattingListFragment, view);
                break;
            // Any index other than 0, 1 or 2, for instance 3 or 8, ends here and runs the snackbar
            // action handler.
            default:
                StepRattingListFragment.onSnackbarActionClick(stepRattingListFragment, view);
                break;
        }
    }
}
