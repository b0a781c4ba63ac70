/*
 * Relays start to the view in a fixed order: the toolbar is set up before the bundle is used to
 * attach the first fragment.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation

import android.content.Context
import android.os.Bundle

import com.cysario.appcea.util.CAPresenter

class GamificationMainPresenter(val context: Context, val mView: GamificationMainContract.View) :
    CAPresenter(), GamificationMainContract.Presenter {

    override fun start(bundle: Bundle) {
        mView.setupToolbar()
        mView.attachFragment(bundle)
    }
}
