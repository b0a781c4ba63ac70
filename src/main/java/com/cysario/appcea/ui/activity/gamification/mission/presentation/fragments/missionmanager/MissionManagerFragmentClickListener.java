/*
 * Routes taps in MissionManagerFragment to its next, previous or navigation handler using an
 * integer code fixed at construction.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager;

import android.view.View;

public final class MissionManagerFragmentClickListener implements View.OnClickListener {

    public final int action;

    public final MissionManagerFragment fragment;

    public MissionManagerFragmentClickListener(MissionManagerFragment fragment, int id) {
        this.action = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes to onNextClick and 1 to onPreviousClick; 2 and any other value go to
        // onNavigationClick.
        switch (this.action) {
            case 0:
                MissionManagerFragment.onNextClick(this.fragment, view);
                break;
            case 1:
                MissionManagerFragment.onPreviousClick(this.fragment, view);
                break;
            default:
                MissionManagerFragment.onNavigationClick(this.fragment, view);
                break;
        }
    }
}
