/*
 * Click listener that sends clicks to one of two static StepFragment handlers, passing the bound
 * fragment and the clicked view. The handler is chosen by the index set at construction.
 */
package ui.stepclick;

import android.view.View;

import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial.step.StepFragment;

public final class StepClickListener implements View.OnClickListener {
    public final int index;
    public final StepFragment fragment;

    public StepClickListener(StepFragment stepFragment, int i) {
        this.index = i;
        this.fragment = stepFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        StepFragment stepFragment = this.fragment;
        // Only index 0 reaches handleConfirmClick; every other index, such as 1 or 3, reaches
        // handleNavigationClick.
        switch (i) {
            case 0:
                StepFragment.handleConfirmClick(stepFragment, view);
                return;
            default:
                StepFragment.handleNavigationClick(stepFragment, view);
                return;
        }
    }
}
