/*
 * Click listener that forwards a click and its view to one of four static handlers on
 * StepTextSelectionFragment, picked by a code fixed at construction. A single fragment needs a
 * separate instance for each action.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection;

import android.view.View;

public final class ChildrenSelectionClickListener implements View.OnClickListener {
    public final int actionId;
    public final StepTextSelectionFragment fragment;

    public ChildrenSelectionClickListener(StepTextSelectionFragment stepTextSelectionFragment, int i) {
        this.actionId = i;
        this.fragment = stepTextSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1 and 2 call onNextClick, onPreviousClick and onSnackbarActionClick; 3 and
        // every other value call onToolbarNavigationClick.
        switch (this.actionId) {
            case 0:
                StepTextSelectionFragment.onNextClick(this.fragment, view);
                return;
            case 1:
                StepTextSelectionFragment.onPreviousClick(this.fragment, view);
                return;
            case 2:
                StepTextSelectionFragment.onSnackbarActionClick(this.fragment, view);
                return;
            default:
                StepTextSelectionFragment.onToolbarNavigationClick(this.fragment, view);
                return;
        }
    }
}
