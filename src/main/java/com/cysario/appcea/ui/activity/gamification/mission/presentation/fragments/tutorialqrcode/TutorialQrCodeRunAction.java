/*
 * Exposes two static TutorialPresenterQrCode methods as an RxJava Action, choosing between them by
 * the id passed at construction; run() forwards only the stored presenter.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode;

import io.reactivex.functions.Action;

public final class TutorialQrCodeRunAction implements Action {
    // Selects which presenter lambda this instance runs.
    public final int lambdaId;
    public final TutorialPresenterQrCode presenter;

    public TutorialQrCodeRunAction(TutorialPresenterQrCode tutorialPresenterQrCode, int i) {
        this.lambdaId = i;
        this.presenter = tutorialPresenterQrCode;
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                TutorialPresenterQrCode.saveEnd$lambda$1(this.presenter);
                return;
            // Any id other than 0 runs saveQrCodeLog$lambda$3, so a wrong id silently triggers
            // that method.
            default:
                TutorialPresenterQrCode.saveQrCodeLog$lambda$3(this.presenter);
                return;
        }
    }
}
