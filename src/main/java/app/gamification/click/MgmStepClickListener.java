/*
 * Forwards a click to one of two static handlers on MgmStepFragment, passing the stored fragment
 * and the clicked view. Index 0 calls goNextOnClick, and any other index, negatives included,
 * calls showRulesBottomSheet.
 */
package app.gamification.click;

import android.view.View;

import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.step.MgmStepFragment;

public final class MgmStepClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int index;
    public final MgmStepFragment fragment;

    public MgmStepClickListener(MgmStepFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                MgmStepFragment.goNextOnClick(fragment, view);
                break;
            default:
                MgmStepFragment.showRulesBottomSheet(fragment, view);
        }
    }
}
