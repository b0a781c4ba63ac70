/*
 * Defines the contracts of the mission tutorial screen: a View for loading, toolbar and bar
 * visibility, step indicators, step fragments and end-of-mission dialogs. A Presenter keeps the
 * Tutorial data and the current position and moves between steps. An Interactor and Repository
 * fetch or save mission data as a Flowable of GamificationData. The fragment that implements View
 * starts the presenter, renders, and forwards swipes and arrow taps to goNext and goPrevious.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial

import androidx.fragment.app.FragmentActivity

import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveDataObject
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Tutorial
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial.step.StepFragment

import io.reactivex.Flowable

interface TutorialContract {

    interface View {
        fun showLoad()
        fun hideLoad()
        fun showTabbar()
        fun hideTabbar()
        fun hideToolbar()
        fun showToolbar()
        /**
         * Called once per indicator dot; the flag picks the current-step drawable through
         * getIndicatorRes.
         */
        fun createViewIndicator(isCurrent: Boolean)
        fun removeViewsOfLinearContainer()
        fun setupToolbar()
        fun checkControlOfMission(nextIndex: Int, qntStep: Int)
        fun startFragment(frag: StepFragment)
        fun showGamificationDialog(data: MissionAux)
        fun showSaveMissionError()
        fun _finish()
    }

    interface Presenter {
        fun start()
        fun applyCurrentPosition()
        fun optin()
        fun renderer()
        fun goNext()
        fun goPrevious()
        fun setPosition(pos: Int)
        fun getIndicatorRes(isCurrent: Boolean): Int
        fun replaceFragment(
            fragment: BaseFragment,
            activity: FragmentActivity
        )
        fun fullScreenMode(enable: Boolean)
        var data: Tutorial?
        fun onDispose()
        /**
         * The first value is the enter animation and the second the exit animation used when a
         * step fragment is swapped in.
         */
        fun getTransition(): Pair<Int, Int>
    }

    interface Interactor {
        fun getSearchMissionDetail(idMission: Int): Flowable<GamificationData>
        fun saveMission(saveDataObject: SaveDataObject?): Flowable<GamificationData>
    }

    interface Repository {
        fun getSearchMissionDetail(idMission: Int): Flowable<GamificationData>
        fun saveMission(saveDataObject: SaveDataObject?): Flowable<GamificationData>
    }
}
