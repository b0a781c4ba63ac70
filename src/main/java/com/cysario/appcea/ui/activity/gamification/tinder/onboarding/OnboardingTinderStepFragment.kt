/*
 * Shows one onboarding step. The factory packs a serializable step description into the fragment
 * arguments, and onViewCreated reads it back, wires the action button and fills the image, title,
 * subtitle and button from it. Button taps go to whatever listener the host has assigned, and that
 * listener is dropped on detach.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentTinderOnboardingStepBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import ela.cea.app.common.util.extension.fragment.viewBinding

class OnboardingTinderStepFragment : BaseFragment(R.layout.fragment_tinder_onboarding_step) {

    private val binding: FragmentTinderOnboardingStepBinding by viewBinding(FragmentTinderOnboardingStepBinding::bind)

    private lateinit var stepViewModel: TinderStepViewModel
    var onButtonClickListener: OnButtonClickListener? = null

    companion object {
        private const val STEP_VIEW_MODEL = "StepViewModel"
        /**
         * Create the fragment through this factory, because onViewCreated calls requireArguments
         * and casts this entry. Arguments are kept when the framework recreates the fragment.
         */
        fun newInstance(stepViewModel: TinderStepViewModel): OnboardingTinderStepFragment {
            val fragment = OnboardingTinderStepFragment()

            val bundle = Bundle()
            bundle.putSerializable(STEP_VIEW_MODEL, stepViewModel)

            fragment.arguments = bundle

            return fragment
        }
    }

    private fun showStep(stepViewModel: TinderStepViewModel) {
        Glide.with(this)
            .load(stepViewModel.imageUrl)
            .into(binding.onboardImage)
        binding.title.text = stepViewModel.title
        binding.subtitle.text = stepViewModel.description
        binding.actionButton.isVisible = stepViewModel.showActionButton
        binding.actionButton.setText(stepViewModel.actionButton)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener here keeps a detached fragment from holding on to its old host or
        // calling back into it. The host must set the listener again after the fragment
        // reattaches.
        onButtonClickListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stepViewModel = requireArguments().getSerializable(STEP_VIEW_MODEL) as TinderStepViewModel

        binding.actionButton.setOnClickListener {
            onButtonClickListener?.onButtonClicked()
        }

        showStep(stepViewModel)
    }

    interface OnButtonClickListener {
        fun onButtonClicked()
    }
}
