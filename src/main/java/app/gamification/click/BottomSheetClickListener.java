/*
 * Collapses a bottom sheet on click by passing the stored BottomSheetBehavior and the clicked view
 * to a static collapseBottomSheet helper. Index 0 uses the MgmStepFragment helper, and any other
 * index uses the StepFragmentQRCode helper.
 */
package app.gamification.click;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.step.MgmStepFragment;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.step.StepFragmentQRCode;

public final class BottomSheetClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int index;
    /**
     * Held as a raw BottomSheetBehavior and handed on unchanged to whichever helper the index
     * picks.
     */
    public final BottomSheetBehavior behavior;

    public BottomSheetClickListener(BottomSheetBehavior behavior, int index) {
        this.index = index;
        this.behavior = behavior;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                MgmStepFragment.collapseBottomSheet(behavior, view);
                break;
            default:
                StepFragmentQRCode.collapseBottomSheet(behavior, view);
        }
    }
}
