/*
 * Click listener that forwards a click and its view to one of four static handlers on
 * StepBrandSelectionFragment, picked by a code fixed at construction. A single fragment needs a
 * separate instance for each action.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.brandSelection;

import android.view.View;

public final class BrandSelectionClickListener implements View.OnClickListener {
    public final int actionId;
    public final StepBrandSelectionFragment fragment;

    public BrandSelectionClickListener(StepBrandSelectionFragment stepBrandSelectionFragment, int i) {
        this.actionId = i;
        this.fragment = stepBrandSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1 and 2 map to confirm, back and next; 3 and every other value go to
        // onSkipClick.
        switch (this.actionId) {
            case 0:
                StepBrandSelectionFragment.onConfirmClick(this.fragment, view);
                return;
            case 1:
                StepBrandSelectionFragment.onBackClick(this.fragment, view);
                return;
            case 2:
                StepBrandSelectionFragment.onNextClick(this.fragment, view);
                return;
            default:
                StepBrandSelectionFragment.onSkipClick(this.fragment, view);
                return;
        }
    }
}
