/*
 * Decides which quiz screen comes next. After onInit supplies the form and control, getNextType
 * asks the control for the next step type. openFragmentOrFinish turns that type into a step
 * fragment or, failing that, into an intent for the celebration screen. A type with no fragment,
 * on a step that is not final, leads to neither callback.
 */
package com.cysario.appcea.restruct.ui.quizz.steps

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.celebration.CelebrationActivity
import com.cysario.appcea.restruct.ui.quizz.QuizzDataControl
import com.cysario.appcea.restruct.ui.quizz.QuizzForm
import com.cysario.appcea.restruct.ui.quizz.onboarding.QuizzOnboardingFragment
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.StepBrandSelectionFragment
import com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.StepTextSelectionFragment
import com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop.StepDragInDropFragment
import com.cysario.appcea.restruct.ui.quizz.steps.dropdown.StepDropDownFragment
import com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.StepImageSelectionFragment
import com.cysario.appcea.restruct.ui.quizz.steps.info.StepInfoFragment
import com.cysario.appcea.restruct.ui.quizz.steps.nps.StepNpsFragment
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.StepRattingFragment
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.listRatting.StepRattingListFragment
import com.cysario.appcea.restruct.ui.quizz.steps.textInput.StepTextInputFragment
import com.cysario.appcea.restruct.ui.quizz.steps.yesno.StepYesNoFragment
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment

@StabilityInferred(parameters = 0)
class MissionsStepManagerViewModel(private val context: Context) : BaseViewModel() {

    /**
     * Depends on onInit having run first; before that, reading the lateinit control throws.
     */
    fun getNextType(): String = control.resolveNextStep()

    private lateinit var form: QuizzForm
    private lateinit var control: QuizzDataControl

    /**
     * Must be called before any public method here, since each of them reads form or control.
     */
    fun onInit(form: QuizzForm, control: QuizzDataControl) {
        this.form = form
        this.control = control
    }

    /**
     * Returns the celebration intent when the type is CONCLUSION or the form reports its final
     * step, otherwise null; for example, an unknown type on a non-final step gives null.
     */
    private fun finishFlow(nextType: String): Intent? {
        return if (nextType == "CONCLUSION") {
            CelebrationActivity.newInstance(context, form.data)
        } else {
            return when (form.isFinalStep()) {
                true -> CelebrationActivity.newInstance(context, form.data)
                false -> null
            }
        }
    }

    private fun resolveCheckImageType(formParam: QuizzForm): BaseFragment {
        // Chooses by the first field's orientation: "landscape" opens brand selection, while any
        // other value, a null orientation or null fields opens image selection; a non-null but
        // empty field list throws.
        return when (formParam.data.fields?.get(0)?.orientation) {
            "landscape" -> StepBrandSelectionFragment.newInstance(formParam.data)
            else -> StepImageSelectionFragment.newInstance(formParam.data)
        }
    }

    fun openFragmentOrFinish(
        nextType: String,
        fragmentToOpen: (BaseFragment) -> Unit,
        intentToFinish: (Intent) -> Unit,
    ) {
        // The fragment takes priority: finishFlow is consulted only when getFragment returns null,
        // and when both give null neither callback is called.
        getFragment(nextType)?.let {
            fragmentToOpen(it)
        } ?: finishFlow(nextType)?.let {
            intentToFinish(it)
        }
    }

    private fun getFragment(nextType: String): BaseFragment? =
        with(form) {
            // Type names match exactly and case-sensitively; both "introducao" and "motivacao"
            // open onboarding, and any other string, CONCLUSION included, returns null so the
            // caller falls back to finishFlow.
            when (nextType) {
                "CHECK_VERTICAL" -> StepTextSelectionFragment.newInstance(data)
                "CHECK_HORIZONTAL" -> StepYesNoFragment.newInstance(data)
                "SELECT" -> StepDropDownFragment.newInstance(data)
                "MULTIPLESTARS" -> StepRattingListFragment.newInstance(data)
                "NPS" -> StepNpsFragment.newInstance(data)
                "INFO" -> StepInfoFragment.newInstance(data)
                "CHECK_IMAGEM" -> resolveCheckImageType(this)
                "TEXT" -> StepTextInputFragment.newInstance(data)
                "STARS" -> StepRattingFragment.newInstance(data)
                "DRAGANDDROP" -> StepDragInDropFragment.newInstance(data)
                "introducao",
                "motivacao",
                -> QuizzOnboardingFragment.newInstance(data)
                else -> null
            }
        }
}
