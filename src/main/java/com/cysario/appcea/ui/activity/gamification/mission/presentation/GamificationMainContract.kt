/*
 * Defines the calls between the mission activity and its presenter: the presenter's start drives
 * toolbar setup and fragment attachment on the view.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation

import android.os.Bundle

import com.cysario.appcea.ui.activity.gamification.base.BaseFragment

interface GamificationMainContract {
    interface View {
        fun attachFragment(fragment: BaseFragment)
        fun attachFragment(bundle: Bundle)
        fun setupToolbar()
    }

    interface Presenter {
        fun start(bundle: Bundle)
    }
}
