/*
 * Steps through a mission's onboarding screens. It holds the step list and the current index and
 * tells the view which step and indicator to show.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.onboarding

import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Step

class OnboardingTinderPresenter : OnboardingTinderContract.Presenter {

    private var view: OnboardingTinderContract.View? = null
    private var steps: List<Step> = emptyList()
    private var currentStep = 0

    /**
     * The content comes from the step argument but the indicator comes from currentStep. Every
     * caller passes currentStep, so the two match.
     */
    private fun showStep(step: Int, forward: Boolean) {
        view?.showStep(getViewModelForStep(steps[step]), forward)
        view?.updateIndicator(currentStep, steps.size)
    }

    private fun getViewModelForStep(step: Step): TinderStepViewModel {
        return TinderStepViewModel(
            step.imageUrl,
            step.title, step.description,
            !step.buttonText.isNullOrBlank(),
            step.buttonText ?: ""
        )
    }

    override fun actionButtonClickedOnCurrentFragment() {
        // Only a step with a non-null buttonAction starts the mission; a visible button on any
        // other step does nothing.
        if (steps[currentStep].buttonAction != null) {
            view?.startMission()
        }
    }

    override fun destroy() {
        this.view = null
    }

    override fun init(view: OnboardingTinderContract.View, gamificationData: NewGamificationData) {
        this.view = view
        // Steps are sorted by order and the order-1 step is dropped, so orders 3, 1, 2 become 2,
        // 3. An empty result makes showStep throw. currentStep is not reset here, so a re-init
        // after the view is recreated shows the same step.
        steps = gamificationData.steps.sortedBy { it.order }.filter { it.order != 1 }
        showStep(currentStep, true)
    }

    override fun nextStep() {
        if (currentStep < steps.size - 1) {
            currentStep++
            showStep(currentStep, true)
        }
    }

    override fun previousStep() {
        if (currentStep > 0) {
            currentStep--
            showStep(currentStep, false)
        }
    }

}
