/*
 * Routes clicks to one of three static TutorialFragmentQrCode handlers, selected by the id stored
 * at construction; the fragment and the clicked view are forwarded to the chosen handler with no
 * logic of their own.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode;

import android.view.View;

public final class TutorialQrCodeClickListener implements View.OnClickListener {
    // Selects which fragment click handler this instance runs.
    public final int lambdaId;
    public final TutorialFragmentQrCode fragment;

    public TutorialQrCodeClickListener(TutorialFragmentQrCode tutorialFragmentQrCode, int i) {
        this.lambdaId = i;
        this.fragment = tutorialFragmentQrCode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                TutorialFragmentQrCode.onViewCreated$lambda$17$lambda$12$lambda$3(this.fragment, view);
                return;
            case 1:
                TutorialFragmentQrCode.onViewCreated$lambda$17$lambda$12$lambda$4(this.fragment, view);
                return;
            // Any id besides 0 and 1 reaches this case, so an out-of-range id still runs lambda$2
            // rather than failing.
            default:
                TutorialFragmentQrCode.onViewCreated$lambda$17$lambda$12$lambda$2(this.fragment, view);
                return;
        }
    }
}
