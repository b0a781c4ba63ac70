/*
 * Forwards clicks to one of three static TinderConclusionFragment handlers picked by the
 * construction-time id, passing the stored fragment and the clicked view unchanged.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.conclusion;

import android.view.View;

public final class TinderConclusionClickListener implements View.OnClickListener {
    // Selects which fragment click handler this instance runs.
    public final int lambdaId;
    public final TinderConclusionFragment fragment;

    /**
     * No check is made on the id, so any int is accepted here and only resolved later by the
     * switch.
     */
    public TinderConclusionClickListener(TinderConclusionFragment tinderConclusionFragment, int i) {
        this.lambdaId = i;
        this.fragment = tinderConclusionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                TinderConclusionFragment.onViewCreated$lambda$17$lambda$12$lambda$0(this.fragment, view);
                return;
            case 1:
                TinderConclusionFragment.onViewCreated$lambda$17$lambda$12$lambda$1(this.fragment, view);
                return;
            // Id 2 and every other unlisted value, such as 9, run lambda$3.
            default:
                TinderConclusionFragment.onViewCreated$lambda$17$lambda$12$lambda$3(this.fragment, view);
                return;
        }
    }
}
