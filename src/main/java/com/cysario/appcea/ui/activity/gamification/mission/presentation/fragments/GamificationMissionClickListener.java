/*
 * Serves two unrelated click targets through four untyped fields whose meaning depends on the
 * action code. The constructor checks nothing, and the casts run only on click, so a listener
 * built with the wrong argument order or types fails at that moment with a ClassCastException.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.domian.model.genericFilter.GenericFilter;
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData;
import com.cysario.appcea.ui.adapter.refinar.RefinarGroupAdapter;

import java.util.ArrayList;

public final class GamificationMissionClickListener implements View.OnClickListener {

    public final int action;
    /**
     * For action 0 the four fields hold, in order, a GamificationBasePresenter, a View,
     * GamificationData and an ArrayList; for any other action they hold a GenericFilter, a
     * RecyclerView, a TextView and a RefinarGroupAdapter.
     */
    public final Object target;
    public final View anchor;
    public final Object payload;
    public final Object extra;

    public GamificationMissionClickListener(Object target, View anchor, Object payload, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.anchor = anchor;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GamificationBasePresenter.onSimpleButtonClick(
                        (GamificationBasePresenter) target,
                        anchor,
                        (GamificationData) payload,
                        (ArrayList) extra,
                        view
                );
                break;
            default:
                // Any action other than 0 goes to RefinarGroupAdapter's expansion toggle instead
                // of the presenter.
                RefinarGroupAdapter.toggleExpansion(
                        (GenericFilter) target,
                        (RecyclerView) anchor,
                        (TextView) payload,
                        (RefinarGroupAdapter) extra,
                        view
                );
                break;
        }
    }
}
