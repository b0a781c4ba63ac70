/*
 * Runs the onboarding part of a quiz as LiveData for the view layer. After start, getStep reads
 * the form's current field index and checks the name of that step. A step named "introducao" or
 * "motivacao" is published with the default toolbar. Any other name hands off to
 * QuizzStartFragment through the base class's currentFragment. nextClick reads control rather than
 * form, and it either advances the motivation content or opens a new QuizzOnboardingFragment.
 */
package com.cysario.appcea.restruct.ui.quizz.onboarding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.quizz.start.QuizzStartFragment
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.entity.quizz.QuizzStepResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class QuizzOnboardingViewModel(
    context: Context,
    useCase: IQuizzUseCase,
    cache: Cache,
    private val resourcesView: ResourcesView
) : BaseStepViewModel(context, useCase, cache, resourcesView) {

    private val _currentStep = FlexibleLiveData<QuizzStepResult>()
    val currentStep: LiveData<QuizzStepResult>
        get() = _currentStep

    private val _toolbarVisibility = FlexibleLiveData<Boolean>()
    val toolbarVisibility: LiveData<Boolean>
        get() = _toolbarVisibility

    private val _toolbarTitle = FlexibleLiveData.default("")
    val toolbarTitle: LiveData<String>
        get() = _toolbarTitle

    /**
     * Nullable, so the view must handle a missing navigation icon.
     */
    private val _toolbarIcon = FlexibleLiveData<Drawable?>()
    val toolbarIcon: LiveData<Drawable?>
        get() = _toolbarIcon

    private val _actionBarVisibility = FlexibleLiveData<Boolean>()
    val actionBarVisibility: LiveData<Boolean>
        get() = _actionBarVisibility

    override fun start(data: QuizzResult) {
        // The base start runs first, and only then does getStep read the form.
        super.start(data)
        getStep()
    }

    /**
     * Shows the toolbar with the navigation icon and hides the action bar; only the intro and
     * motivation steps use it.
     */
    private fun defaultToolbar() {
        _toolbarVisibility.setValue(true)
        _toolbarIcon.setValue(resourcesView.navigationIcon)
        _actionBarVisibility.setValue(false)
    }

    private fun getStep() {
        val form = this.form

        // This guards the list access below. With 3 steps and a current field of 3, nothing is
        // published and the screen keeps its last state.
        if (form.getCurrentField() < form.getStepSize()) {
            // The index is stored as a Long, so it is narrowed to Int to index the list.
            val step = form.getSteps()[form.getCurrentField().toInt()]

            // A step without a name is skipped silently.
            step.name?.let { name ->
                openStepOrChangeView(name)
            }
        }
    }

    private fun openStepOrChangeView(name: String) {
        val form = this.form

        // The step is fetched again by name rather than reused from the index. Every other name
        // leaves onboarding for the start screen with mission id 0.
        when (name) {
            "introducao", "motivacao" -> {
                defaultToolbar()
                _currentStep.setValue(form.getStepByName(name))
            }
            else -> _currentFragment.setValue(QuizzStartFragment.newInstance(form.data, 0L))
        }

    }

    override fun nextClick() {
        val control = this.control
        // There is no size guard here as there is in getStep, so control's current field must
        // already point inside its steps.
        val step = control.getSteps()[control.getCurrentField().toInt()]

        step.name?.let { name ->
            when (name) {
                "motivacao" -> {
                    // This reads control, not form. When the motivation step has no more content,
                    // it moves to field 1 and opens field 0 without the previous button.
                    when {
                        control.haveMoreContent() -> openNextByType()
                        else -> {
                            control.setCurrentField((0 + 1).toLong())

                            openFragmentByField(
                                field = control.getFields()[0],
                                showPreviousButton = false
                            )
                        }
                    }
                }
                else -> {
                    control.setCurrentField(control.getCurrentField())
                    // Any step other than motivation replaces the screen with a fresh onboarding
                    // fragment built from control's data.
                    _currentFragment.setValue(
                        QuizzOnboardingFragment.newInstance(this.control.data)
                    )
                }
            }
        }
    }
}
