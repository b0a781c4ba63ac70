/*
 * Wraps one of two static StartGamePresenter methods as an RxJava Action, picked by an id fixed at
 * construction; run() only passes the stored presenter along.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame;

import io.reactivex.functions.Action;

public final class StartGameRunAction implements Action {
    // Selects which presenter lambda this instance runs.
    public final int lambdaId;
    public final StartGamePresenter presenter;

    public StartGameRunAction(StartGamePresenter startGamePresenter, int i) {
        this.lambdaId = i;
        this.presenter = startGamePresenter;
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                StartGamePresenter.getPushWrapper$lambda$0(this.presenter);
                return;
            // Every id other than 0, for example 1 or -3, runs requestMission$lambda$1$0.
            default:
                StartGamePresenter.requestMission$lambda$1$0(this.presenter);
                return;
        }
    }
}
