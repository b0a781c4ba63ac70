/*
 * Shows one quiz step where the user types a free-text answer, and connects the screen to
 * StepTextInputViewModel. When the view is created, the fragment first binds the view model's
 * observable values, then starts the view model with the QuizzResult from its arguments and
 * resolves the field. After that, the hint, mask, input type, length counter, colors and button
 * visibility all reach the views through those bindings. User actions such as next, previous, IME
 * done, the delete key and masked text changes are forwarded to the view model, which decides
 * navigation, validation errors and when the quiz finishes.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.textInput

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent.KEYCODE_DEL
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepTextInputBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.map.mapActivity.QrMapBaseActivity
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.restruct.util.extensions.view.closeKeyboard
import com.cysario.appcea.restruct.util.ui.DefaultMasks
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepTextInputFragment : BaseStepMissionsFragment(R.layout.fragment_step_text_input) {

    /**
     * Built from the inflated layout view, so it can only be used once the fragment's view exists.
     */
    private val binding by viewBinding {
        FragmentStepTextInputBinding.bind(it)
    }

    private val stepTextInputViewModel: StepTextInputViewModel by viewModel()


    /**
     * Read from the arguments that newInstance sets, so a fragment the system recreates has it
     * too.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Bindings are set up before start and resolveField so the views are already subscribed
        // when those calls produce their values.
        subscribeUi()

        stepTextInputViewModel.start(data)
        stepTextInputViewModel.resolveField()
        configureData()

    }

    override fun configureData() {
        // Only the first field drives the title and the previous button. If fields is null or
        // empty, both keep their layout defaults, but the click listeners below are still
        // attached.
        val quizzFieldResult = data.fields?.firstOrNull()
        quizzFieldResult?.let {
            binding.stepTopTitle.text = quizzFieldResult.title
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the other
            // views do not shift.
            binding.previousNewOnboard.visibility =
                if (quizzFieldResult.showPreviousClick.orFalse()) VISIBLE else INVISIBLE
        }
        binding.nextButton.setOnClickListener { stepTextInputViewModel.nextClick() }
        binding.previousNewOnboard.setOnClickListener { stepTextInputViewModel.previousClick() }

        configureComponents()
    }

    override fun configureComponents() {
        configureToolbar()
        onKeyDelete()
        binding.stepTopTitle.setOnClickListener {
            // Tapping the title opens QrMapBaseActivity, started from the application context.
            startActivity(Intent(requireActivity().applicationContext, QrMapBaseActivity::class.java))
        }
    }

    override fun configureToolbar() {
        super.configureToolbar()
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        (myContext as GamificationMainActivity).supportActionBar?.hide()
        binding.toolbar.setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    override val baseViewModel: BaseViewModel get() = stepTextInputViewModel

    override val baseStepViewModel: BaseStepViewModel get() = stepTextInputViewModel

    override fun subscribeUi() {
        super.subscribeUi()
        bind(stepTextInputViewModel.finishQuizz) {
            finishQuizz(it)
        }

        bind(stepTextInputViewModel.currentFragment) {
            onFragmentChange(it)
        }

        // baseStepViewModel returns the same StepTextInputViewModel, so this error stream comes
        // from the same view model as the other bindings.
        bind(baseStepViewModel.onFormIsInvalid) {
            showSnackError(it)
        }

        bind(stepTextInputViewModel.indicators) {
            indicatorView(it)
        }
        bind(stepTextInputViewModel.placeholder) { placeHolder(it) }
        bind(stepTextInputViewModel.currentLength) { countLength(it) }
        bind(stepTextInputViewModel.currentLengthColor) { countLengthColor(it) }
        bind(stepTextInputViewModel.labelMaxLength) { labelMaxLength(it) }
        // The mask's watcher reports each change as a (text, length) pair to onCountLengthChanged.
        // That call drives currentLength, currentLengthColor and related values.
        bind(stepTextInputViewModel.maskType) { configureMask(it) }
        bind(stepTextInputViewModel.inputType) { configureInputType(it) }
        bind(stepTextInputViewModel.showCurrentLengthIndicator) {
            changeTextLengthIndicatorVisibility(it)
        }
        bind(stepTextInputViewModel.nextClickVisibility) {
            changeButtonVisibility(it)
        }
        bind(stepTextInputViewModel.errorTextColor) {
            changeInputTextColor(it)
        }
    }

    override fun indicatorView(indicators: List<View>) {
        // Clearing the container first means each new list replaces the dots already shown instead
        // of adding to them.
        binding.indicators.removeAllViews()
        indicators.forEach { binding.indicators.addView(it) }
    }

    private fun configureMask(type: Int) {
        with(binding.stepTextInput) {
            addTextChangedListener(getMask(this, type) { pair ->
                stepTextInputViewModel.onCountLengthChanged(pair.first, pair.second)
            })
        }
    }

    private fun changeTextLengthIndicatorVisibility(isVisible: Boolean) {
        binding.lengthIndicatorContainer.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    private fun changeButtonVisibility(isVisible: Boolean) {
        binding.nextButton.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    private fun configureInputType(inputType: Int) { binding.stepTextInput.inputType = inputType }

    private fun onKeyDelete() {
        with(binding.stepTextInput) {

            // Returns true in both branches, so every editor action is consumed. Only IME done or
            // the Enter key validates the input and closes the keyboard.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KEYCODE_ENTER) {
                    stepTextInputViewModel.validInput()
                    v.closeKeyboard()
                    return@setOnEditorActionListener true
                }

                true
            }

            // Delete resets the text to its default color, removing an error color set through
            // errorTextColor. Returning false lets the key still delete characters.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KEYCODE_DEL) {
                    stepTextInputViewModel.setDefaultTextColor()
                }
                false
            }
        }
    }

    private fun placeHolder(text: String){
        binding.stepTextInput.hint = text
    }

    private fun countLength(text: String){
        binding.stepLengthCount.text = text
    }

    private fun countLengthColor(color: Int){
        binding.stepLengthCount.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    private fun labelMaxLength(label: String){
        binding.stepMaxLength.text = label
    }

    private fun changeInputTextColor(value: Int){
        binding.stepTextInput.setTextColor(ContextCompat.getColor(requireContext(), value))
    }


    override fun showSnackError(message: String) {
        super.showSnackError(message)
        // LENGTH_INDEFINITE keeps the message on screen until the user taps Ok. The snackbar is
        // stored in the snackBar field so the action can dismiss it.
        snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction("Ok") { snackBar.dismiss() }
        snackBar.config(requireContext())
        snackBar.show()
    }

    companion object {
        fun getMask(
            input: EditText,
            type: Int,
            contentLength: (Pair<String, Int>) -> Unit
        ): TextWatcher {
            // Hands the field and mask type to DefaultMasks.insert and forwards each pair it
            // reports to the caller's callback.
            return DefaultMasks.insert(input, type) { contentLength(it) }
        }

        fun newInstance(data: QuizzResult): BaseFragment {
            val fragment = StepTextInputFragment()
            fragment.arguments = bundleOf(QUIZZ_DATA to data)
            return fragment
        }
    }

}
