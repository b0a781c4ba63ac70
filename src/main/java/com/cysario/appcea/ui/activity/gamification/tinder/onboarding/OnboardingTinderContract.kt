/*
 * Pairs a step-by-step onboarding view with its presenter. The presenter pushes the step content,
 * the indicator state and the mission start to the view, and it needs init before any stepping or
 * button click.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.onboarding

import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData

interface OnboardingTinderContract {

    interface View {

        fun showStep(viewModel: TinderStepViewModel, forward: Boolean)
        fun startMission()
        fun updateIndicator(current: Int, size: Int)
    }

    interface Presenter {

        fun destroy()
        fun init(view: View, gamificationData: NewGamificationData)
        fun nextStep()
        fun previousStep()
        fun actionButtonClickedOnCurrentFragment()

    }
}
