/*
 * Wraps one of two MissionManagerPresenter load-hiding steps as an RxJava Action, so either can be
 * handed to RxJava wherever it accepts an Action.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager;

import io.reactivex.functions.Action;

public final class MissionManagerActionRunnable implements Action {

    public final int action;

    public final MissionManagerPresenter presenter;

    public MissionManagerActionRunnable(MissionManagerPresenter presenter, int id) {
        this.action = id;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Code 0 hides loading after the default save; any other code uses the group save variant.
        switch (this.action) {
            case 0:
                MissionManagerPresenter.hideLoadAfterDefaultSave(this.presenter);
                break;
            default:
                MissionManagerPresenter.hideLoadAfterGroupSave(this.presenter);
                break;
        }
    }
}
