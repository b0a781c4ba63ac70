/*
 * Dispatches a click to one of five static handlers on StepRattingFragment, chosen by the final
 * action index. Because the handlers are static, the stored fragment is passed to them together
 * with the clicked view.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class RattingClickListener implements View.OnClickListener {
    public final int action;
    public final StepRattingFragment fragment;

    public RattingClickListener(StepRattingFragment stepRattingFragment, int i) {
        this.action = i;
        this.fragment = stepRattingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepRattingFragment stepRattingFragment = this.fragment;
        switch (i) {
            case 0:
                StepRattingFragment.onBackClick(stepRattingFragment, view);
                break;
            case 1:
                StepRattingFragment.onNextClick(stepRattingFragment, view);
                break;
            case 2:
                StepRattingFragment.onPreviousClick(stepRattingFragment, view);
                break;
            case 3:
                StepRattingFragment.onSnackDismissClick(stepRattingFragment, view);
                break;
            // Index 4 and every unlisted value, such as 10 or -1, call the opinion handler here.
            default:
                StepRattingFragment.onOpinionClick(stepRattingFragment, view);
                break;
        }
    }
}
