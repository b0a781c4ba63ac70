/*
 * Dispatches a click to one of six static handlers on StepDropDownFragment, chosen by the action
 * index fixed at construction. The handlers are static, so the stored fragment is passed
 * explicitly together with the clicked view. Wiring a different action means creating another
 * instance, because the index cannot change.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dropdown;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class DropDownClickListener implements View.OnClickListener {
    public final int action;
    public final StepDropDownFragment fragment;

    public DropDownClickListener(StepDropDownFragment stepDropDownFragment, int i) {
        this.action = i;
        this.fragment = stepDropDownFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepDropDownFragment stepDropDownFragment = this.fragment;
        switch (i) {
            case 0:
                StepDropDownFragment.handlePlaceholderClick(stepDropDownFragment, view);
                break;
            case 1:
                StepDropDownFragment.handleContainerClick(stepDropDownFragment, view);
                break;
            case 2:
                StepDropDownFragment.handleNextClick(stepDropDownFragment, view);
                break;
            case 3:
                StepDropDownFragment.handlePreviousClick(stepDropDownFragment, view);
                break;
            case 4:
                StepDropDownFragment.handleSnackDismissClick(stepDropDownFragment, view);
                break;
            // Every index outside 0 to 4, for example 7, falls through to the toolbar navigation
            // handler rather than failing.
            default:
                StepDropDownFragment.handleToolbarNavigationClick(stepDropDownFragment, view);
                break;
        }
    }
}
