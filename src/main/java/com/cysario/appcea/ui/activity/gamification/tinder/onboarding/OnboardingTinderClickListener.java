/*
 * Forwards clicks to one of three static OnboardingTinderFragment handlers by the
 * construction-time id, handing over the stored fragment and the clicked view.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.onboarding;

import android.view.View;

public final class OnboardingTinderClickListener implements View.OnClickListener {
    // Selects which fragment click handler this instance runs.
    public final int lambdaId;
    public final OnboardingTinderFragment fragment;

    public OnboardingTinderClickListener(OnboardingTinderFragment onboardingTinderFragment, int i) {
        this.lambdaId = i;
        this.fragment = onboardingTinderFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                OnboardingTinderFragment.onViewCreated$lambda$22$lambda$16$lambda$11$lambda$8(this.fragment, view);
                return;
            case 1:
                OnboardingTinderFragment.onViewCreated$lambda$22$lambda$16$lambda$11$lambda$9(this.fragment, view);
                return;
            // Id 2, or any id outside 0 and 1, runs lambda$7, even though its suffix is lower than
            // those of the handlers for ids 0 and 1.
            default:
                OnboardingTinderFragment.onViewCreated$lambda$22$lambda$16$lambda$11$lambda$7(this.fragment, view);
                return;
        }
    }
}
