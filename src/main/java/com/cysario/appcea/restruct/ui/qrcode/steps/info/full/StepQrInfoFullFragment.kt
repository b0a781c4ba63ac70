/*
 * Shows one QR onboarding step at a time, with its image, texts, five indicators and a previous
 * button, all driven by the view model's position LiveData. The creation arguments carry the QR
 * data and an optional position into the view model at onViewCreated. Next and previous clicks
 * only go to the view model, and the observers bound in subscribeUi redraw the screen from the
 * position it publishes.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.full

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepInfoFullBinding
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.qrcode.BaseQrFragment
import com.cysario.appcea.restruct.ui.qrcode.onboardImage
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.restruct.util.extensions.view.configureToolbarForGamification
import com.cysario.appcea.restruct.util.extensions.view.snackErrorMessage
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.domain.entity.qrcode.QrCodeResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepQrInfoFullFragment : BaseQrFragment(R.layout.fragment_step_info_full) {

    companion object {
        const val FIRST_STEP = 1

        /**
         * data and position go in the arguments, so a fragment the system recreates keeps them.
         */
        fun newInstance(data: QrCodeResult, position: Int? = null): BaseFragment {
            val fragment = StepQrInfoFullFragment()
            // A null position is still put in the bundle, so the lazy read below yields null.
            fragment.arguments = bundleOf(QR_DATA to data, QR_POSITION to position)

            return fragment
        }
    }

    private val binding: FragmentStepInfoFullBinding by viewBinding(FragmentStepInfoFullBinding::bind)
    private val stepInfoViewModel: QrInfoFullViewModel by viewModel()

    /**
     * The cast to Int? lets an absent or null entry come back as null rather than throwing.
     */
    private val position by lazy { requireArguments().getSerializable(QR_POSITION) as Int? }
    private val data by lazy { requireArguments().getSerializable(QR_DATA) as QrCodeResult }

    override val baseViewModel: BaseViewModel
        get() = stepInfoViewModel

    override fun subscribeUi() {
        super.subscribeUi()
        bind(stepInfoViewModel.currentFragment, ::onFragmentChange)
        bind(baseViewModel.loading, ::onLoadingChange)
        bind(stepInfoViewModel.position, ::configureBinding)
        bind(stepInfoViewModel.position, ::resolvePreviousButtonVisibility)
        bind(stepInfoViewModel.position, ::createIndicatorsView)
    }

    private fun configureBinding(position: Int) {
        // The position is used directly as the list index, so position 2 reads steps[2]. steps
        // needs more entries than the largest position or this lookup throws.
        val step = data.steps[position]

        binding.infoImage.onboardImage(step)
        binding.infoTitle.text = step.title
        binding.infoSubtitle.text = step.description
        binding.infoFooterSubtitle.text = step.linkText
    }

    // Five indicators: selected up to the given position, unselected after it
    private fun createIndicatorsView(position: Int) {
        val indicators = mutableListOf<View>()

        // For position 2, indices 1 and 2 get the selected shape and indices 3 to 5 the plain one.
        // For a position above 5, the second loop never runs.
        var index = 1
        while (index <= position) {
            val viewIndicator = View(context)
            // Tags run from 11 to 15 for the five indicators.
            viewIndicator.tag = index + 10
            viewIndicator.background =
                viewIndicator.resources.getDrawable(R.drawable.shape_gamification_indicator_selected)
            constructLayoutParam(viewIndicator)
            indicators.add(viewIndicator)
            index++
        }

        while (index <= 5) {
            val viewIndicator = View(context)
            viewIndicator.tag = index + 10
            viewIndicator.background =
                viewIndicator.resources.getDrawable(R.drawable.shape_gamification_indicator)
            constructLayoutParam(viewIndicator)
            indicators.add(viewIndicator)
            index++
        }

        indicatorView(indicators)
    }

    private fun resolvePreviousButtonVisibility(position: Int) {
        // FIRST_STEP has the same value as the view model's POSITION_STEP. INVISIBLE rather than
        // GONE keeps the button's layout space on the first step.
        val visibility = if (position == FIRST_STEP) View.INVISIBLE else View.VISIBLE
        binding.infoPrevious.visibility = visibility
    }

    override fun configureComponents() {
        configureToolbar()
        // The click only updates view model state, and the screen changes arrive back through the
        // position observers.
        binding.infoNext.setOnClickListener {
            stepInfoViewModel.nextClick()
        }
        binding.infoPrevious.setOnClickListener {
            stepInfoViewModel.previousClick()
        }
    }

    override fun configureData() {
        configureComponents()
    }

    override fun configureToolbar() {
        binding.toolbar.configureToolbarForGamification()
    }

    override fun indicatorView(indicators: List<View>) {
        // Clearing first stops repeated position changes from stacking extra indicators in the
        // container.
        binding.infoIndicators.removeAllViews()

        for (indicator in indicators) {
            binding.infoIndicators.addView(indicator)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // start runs before any drawing, so the view model already holds data and any position
        // argument. A null argument leaves its default step.
        stepInfoViewModel.start(data, position)

        // This draws at once only when a position argument exists. Otherwise the screen waits for
        // the bound position observers.
        position?.let {
            configureBinding(it)
            createIndicatorsView(it)
            resolvePreviousButtonVisibility(it)
        }

        configureData()
    }

    override fun showSnackError(message: String) = binding.snackErrorMessage(message)
}
