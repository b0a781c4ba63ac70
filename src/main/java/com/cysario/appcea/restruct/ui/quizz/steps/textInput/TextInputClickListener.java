/*
 * Sends a click to one of five static handlers on StepTextInputFragment, chosen by the action
 * index fixed at construction. The stored fragment and the clicked view are both forwarded,
 * because the handlers are static.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.textInput;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class TextInputClickListener implements View.OnClickListener {
    public final int action;
    public final StepTextInputFragment fragment;

    public TextInputClickListener(StepTextInputFragment stepTextInputFragment, int i) {
        this.action = i;
        this.fragment = stepTextInputFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepTextInputFragment stepTextInputFragment = this.fragment;
        switch (i) {
            case 0:
                StepTextInputFragment.onMapClick(stepTextInputFragment, view);
                break;
            case 1:
                StepTextInputFragment.onToolbarNavigationClick(stepTextInputFragment, view);
                break;
            case 2:
                StepTextInputFragment.onNextClick(stepTextInputFragment, view);
                break;
            case 3:
                StepTextInputFragment.onPreviousClick(stepTextInputFragment, view);
                break;
            // Index 4 and every value outside 0 to 3, for example 6 or -2, fall through to the
            // snack action handler.
            default:
                StepTextInputFragment.onSnackActionClick(stepTextInputFragment, view);
                break;
        }
    }
}
