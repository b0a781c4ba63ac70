/*
 * Dispatches a click to one of six static handlers on StepDragInDropFragment, chosen by the action
 * index given to the constructor. Both fields are final, so a listener instance keeps the same
 * fragment and handler for its whole life. Because the handlers are static, the stored fragment is
 * passed to them along with the clicked view.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop;

import android.view.View;

/* Routes a click to the fragment handler chosen by the action index. */
public final class DragInDropClickListener implements View.OnClickListener {
    public final int action;
    public final StepDragInDropFragment fragment;

    public DragInDropClickListener(StepDragInDropFragment stepDragInDropFragment, int i) {
        this.action = i;
        this.fragment = stepDragInDropFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StepDragInDropFragment stepDragInDropFragment = this.fragment;
        switch (i) {
            case 0:
                StepDragInDropFragment.onFirstImageClick(stepDragInDropFragment, view);
                break;
            case 1:
                StepDragInDropFragment.onSecondImageClick(stepDragInDropFragment, view);
                break;
            case 2:
                StepDragInDropFragment.onThirdImageClick(stepDragInDropFragment, view);
                break;
            case 3:
                StepDragInDropFragment.onToolbarNavigationClick(stepDragInDropFragment, view);
                break;
            case 4:
                StepDragInDropFragment.onNextClick(stepDragInDropFragment, view);
                break;
            // Any index other than 0 to 4, such as 5 or -1, lands here and runs the previous-step
            // handler.
            default:
                StepDragInDropFragment.onPreviousClick(stepDragInDropFragment, view);
                break;
        }
    }
}
