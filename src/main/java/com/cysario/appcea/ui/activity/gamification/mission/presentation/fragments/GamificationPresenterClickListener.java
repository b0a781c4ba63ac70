/*
 * Sends a tap on one of the product slots of a gamification mission to the matching static handler
 * on GamificationBasePresenter. Every case passes the same presenter, GamificationData and
 * callback captured at construction plus the tapped view; only the integer code decides which
 * handler runs.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments;

import android.view.View;

import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData;

import kotlin.jvm.functions.Function1;

public final class GamificationPresenterClickListener implements View.OnClickListener {

    public final int action;

    public final GamificationBasePresenter presenter;

    public final GamificationData data;

    /**
     * Kept as a raw Function1 and passed through untouched, so its argument and result types are
     * not checked by this class.
     */
    public final Function1 callback;

    public GamificationPresenterClickListener(
            GamificationBasePresenter presenter,
            GamificationData data,
            Function1 callback,
            int id
    ) {
        this.action = id;
        this.presenter = presenter;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 is top, 1 face, 2 bottom and 3 middle; 4 and any other value reach the shoes
        // handler.
        switch (this.action) {
            case 0:
                GamificationBasePresenter.onTopProductClick(this.presenter, this.data, this.callback, view);
                break;
            case 1:
                GamificationBasePresenter.onFaceProductClick(this.presenter, this.data, this.callback, view);
                break;
            case 2:
                GamificationBasePresenter.onBottomProductClick(this.presenter, this.data, this.callback, view);
                break;
            case 3:
                GamificationBasePresenter.onMiddleProductClick(this.presenter, this.data, this.callback, view);
                break;
            default:
                GamificationBasePresenter.onShoesProductClick(this.presenter, this.data, this.callback, view);
                break;
        }
    }
}
