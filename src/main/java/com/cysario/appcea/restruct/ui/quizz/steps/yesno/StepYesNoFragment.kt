/*
 * Shows one yes/no step of a quiz. It takes its QuizzResult from the fragment arguments and hands
 * it to StepYesNoViewModel. It then draws the two answer buttons from two selection flags, which
 * are redrawn after every tap. The view model supplies the button labels, the step indicators and
 * any error message through bound streams. On "next", the label text of the chosen button goes
 * back to the view model before nextClick, so setup in onViewCreated must bind before starting.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.yesno

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepYesNoBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepYesNoFragment : BaseStepMissionsFragment(R.layout.fragment_step_yes_no) {

    companion object {
        /**
         * The step must be created through here, because onViewCreated force-unwraps the argument
         * stored under QUIZZ_DATA.
         */
        fun newInstance(data: QuizzResult): BaseFragment =
            StepYesNoFragment().apply {
                arguments = bundleOf(QUIZZ_DATA to data)
            }
    }

    private val yesNoViewModel by viewModel<StepYesNoViewModel>()
    private val binding by viewBinding(FragmentStepYesNoBinding::bind)
    /**
     * Read once and cached; it is null when the argument is missing, and then start(data!!)
     * throws.
     */
    private val data by lazy { arguments?.getSerializable(QUIZZ_DATA) as QuizzResult? }
    /**
     * Both flags are false until the first tap, and after any tap at most one of them is true.
     */
    private var isYesSelected = false
    private var isNoSelected = false
    private var field: QuizzFieldResult? = null

    /**
     * Redraws the whole step from the current flags and field, so every change of selection ends
     * by calling it again.
     */
    private fun initViews() {
        binding.run {
            stepTopTitle.text = field?.title
            tvNo.setBackgroundResource(
                when (isNoSelected) {
                    true -> R.drawable.bg_item_children_selected
                    false -> R.drawable.bg_gamification_button_disable
                }
            )
            tvYes.setBackgroundResource(
                when (isYesSelected) {
                    true -> R.drawable.bg_item_children_selected
                    false -> R.drawable.bg_gamification_button_disable
                }
            )
            // Hidden but still taking up space when going back is not allowed
            previousNewOnboard.visibility =
                if (field?.showPreviousClick ?: false) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun setListeners() {
        // Picking one answer clears the other, so the next-click branch never sees both set.
        binding.tvYes.setOnClickListener {
            isYesSelected = true
            isNoSelected = false
            initViews()
        }
        binding.tvNo.setOnClickListener {
            isYesSelected = false
            isNoSelected = true
            initViews()
        }
        binding.nextNewOnboard.setOnClickListener {
            // With no answer chosen the label stays empty, so no value is sent, but nextClick
            // still runs.
            var label = ""
            if (isYesSelected) {
                // The text sent is whatever yesData or noData last set on the button.
                label = binding.tvYes.text.toString()
            } else if (isNoSelected) {
                label = binding.tvNo.text.toString()
            }
            if (label.isNotEmpty()) {
                yesNoViewModel.getValueByLabel(label)
            }
            yesNoViewModel.nextClick()
        }
        binding.previousNewOnboard.setOnClickListener {
            yesNoViewModel.previousClick()
        }
    }

    private fun setYesTitle(title: String) {
        binding.tvYes.text = title
    }

    private fun setNoTitle(title: String) {
        binding.tvNo.text = title
    }

    override fun configureToolbar() {
        super.configureToolbar()
        binding.toolbar.run {
            title = ""
            setNavigationIcon(R.drawable.close_icon)
            (myContext as GamificationMainActivity).supportActionBar?.hide()
        }
        binding.toolbar.setNavigationOnClickListener { (myContext as GamificationMainActivity).onBackPressed() }
    }

    override val baseStepViewModel: BaseStepViewModel get() = yesNoViewModel
    override val baseViewModel: BaseViewModel get() = yesNoViewModel

    override fun indicatorView(indicators: List<View>) {
        super.indicatorView(indicators)
        binding.indicators.run {
            // Old indicator views are cleared first, so a new emission replaces them instead of
            // adding to them.
            removeAllViews()
            indicators.forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bindings are set up before start, so they are in place when the view model starts
        // emitting.
        subscribeUi()
        yesNoViewModel.start(data!!)
        initViews()
        configureToolbar()
        setListeners()
    }

    override fun showSnackError(message: String) {
        // The bar stays until "Ok" is tapped, and it is kept in snackBar.
        snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE).also { snackbar ->
            snackbar.setAction("Ok") { snackbar.dismiss() }
            snackbar.config(requireContext())
            snackbar.show()
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(yesNoViewModel.indicators, ::indicatorView)
        bind(yesNoViewModel.currentFragment, ::onFragmentChange)
        bind(yesNoViewModel.onFormIsInvalid, ::showSnackError)

        // These labels become the button text that the next-click handler reads back as the
        // answer.
        bind(yesNoViewModel.noData, ::setNoTitle)
        bind(yesNoViewModel.yesData, ::setYesTitle)
    }
}
