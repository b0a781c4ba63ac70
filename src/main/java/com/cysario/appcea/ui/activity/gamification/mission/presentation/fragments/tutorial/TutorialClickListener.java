/*
 * Turns a View.OnClickListener into a call to one of three static TutorialFragment handlers,
 * chosen by the id given at construction; each click passes the stored fragment and the clicked
 * view through unchanged.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial;

import android.view.View;

public final class TutorialClickListener implements View.OnClickListener {
    // Selects which fragment click handler this instance runs.
    public final int lambdaId;
    public final TutorialFragment fragment;

    public TutorialClickListener(TutorialFragment tutorialFragment, int i) {
        this.lambdaId = i;
        this.fragment = tutorialFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                TutorialFragment.onViewCreated$lambda$22$lambda$17$lambda$7(this.fragment, view);
                return;
            case 1:
                TutorialFragment.onViewCreated$lambda$22$lambda$17$lambda$8(this.fragment, view);
                return;
            // Ids 0 and 1 have their own cases; 2 and any other value fall through to lambda$6.
            default:
                TutorialFragment.onViewCreated$lambda$22$lambda$17$lambda$6(this.fragment, view);
                return;
        }
    }
}
