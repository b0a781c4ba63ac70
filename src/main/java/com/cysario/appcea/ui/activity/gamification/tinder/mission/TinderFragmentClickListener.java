/*
 * Routes clicks to one of four static TinderFragment handlers, chosen by the id set at
 * construction; the fragment and the clicked view pass through unchanged.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.mission;

import android.view.View;

public final class TinderFragmentClickListener implements View.OnClickListener {
    // Selects which fragment click handler this instance runs.
    public final int lambdaId;
    public final TinderFragment fragment;

    public TinderFragmentClickListener(TinderFragment tinderFragment, int i) {
        this.lambdaId = i;
        this.fragment = tinderFragment;
    }

    @Override
    public final void onClick(View view) {
        // Case order differs from suffix order: id 1 calls lambda$6 and id 2 calls lambda$5.
        switch (this.lambdaId) {
            case 0:
                TinderFragment.onViewCreated$lambda$17$lambda$12$lambda$8$lambda$4(this.fragment, view);
                return;
            case 1:
                TinderFragment.onViewCreated$lambda$17$lambda$12$lambda$8$lambda$6(this.fragment, view);
                return;
            case 2:
                TinderFragment.onViewCreated$lambda$17$lambda$12$lambda$8$lambda$5(this.fragment, view);
                return;
            // Id 3 and any other unlisted value run lambda$7.
            default:
                TinderFragment.onViewCreated$lambda$17$lambda$12$lambda$8$lambda$7(this.fragment, view);
                return;
        }
    }
}
