/*
 * The contract for a mission flow built from several steps, split into a View that owns the
 * widgets and a Presenter that decides what they show. The presenter moves between steps, saves
 * the mission and picks the page transitions. It calls back into the View to swap step fragments,
 * redraw the position indicators, show or block the forward arrow and swipe, and show loading,
 * errors or the closing dialog.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission

import androidx.fragment.app.FragmentActivity

import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.step.MgmStepFragment

interface MgmContract {

    interface View {
        fun createViewIndicator(isCurrent: Boolean)
        /**
         * Inside MgmContract the name View means this nested interface, so Android views must be
         * written as android.view.View.
         */
        fun setUpSwipe(v: android.view.View)
        fun showGamificationDialog(data: MissionAux)
        fun showLoad()
        fun removeViewsOfLinearContainer()
        fun startFragment(frag: MgmStepFragment)
        /**
         * The fragment's implementation treats position 1 as the first step.
         */
        fun checkControlOfMission(position: Int, size: Int)
        fun blockNext()
        fun releaseNext()
        fun hideToolbar()
        fun showToolbar()
        fun setupToolbar()
        fun hideTabbar()
        fun showTabbar()
        fun hideLoad()
        fun blockSwipe()
        fun showSaveMissionError()
        fun _finish()
    }

    interface Presenter {
        fun saveMission()
        fun blockNext()
        fun releaseNext()
        fun getIndicatorRes(isCurrent: Boolean): Int
        fun start()
        /**
         * The fragment uses first as the enter animation and second as the exit animation when it
         * replaces a step.
         */
        fun getTransition(): Pair<Int, Int>
        fun onDispose()
        fun goNext()
        fun goPrevious()
        fun renderer()
        /**
         * The fragment assigns this right after calling start().
         */
        var data: GamificationData?
        fun applyCurrentPosition()
        fun fullScreenMode(enable: Boolean)
        fun setPosition(position: Int)
        fun setUpSwipe(v: android.view.View)
        fun blockSwipe()
        fun replaceFragment(fragment: BaseFragment, activity: FragmentActivity)
        fun showGamificationDialog(title: String, description: String, emoji: String)
    }

}
