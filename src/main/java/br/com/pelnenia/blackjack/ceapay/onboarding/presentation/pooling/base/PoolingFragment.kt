/*
 * Shows a loading screen while PoolingViewModel polls for an ID taken from the shared
 * OnboardingViewModel, then acts on each PollingResult it posts. Most results replace this screen,
 * clearing the back stack named in the arguments. An error switches to an error view whose button
 * restarts polling. New ID pairs from the poll are passed back to the shared view model. initView
 * wires the observers, starts polling and sets the loading state, in that order.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.actViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.databinding.FragOnbBasePoolingBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.fragment.AddressFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel.PollingResult
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel.PoolingViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.selfie.YourSelfieFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingProposalStatusFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.CurrentOnboardingStep
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAErrorState
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading

class PoolingFragment : BaseFragment<PoolingViewModel>() {

    companion object {
        private const val KEY_BACKSTACK = "key_backstack"
        private const val ERROR_STEP_NOT_NULL = "CurrentStep Should NOT be null"

        /**
         * The back stack name is stored with putSerializable under KEY_BACKSTACK; backStack later
         * requires it to be a String.
         */
        fun newInstance(
            backStack: String = "onboarding_back_stack"
        ): PoolingFragment = PoolingFragment().apply {
            arguments = Bundle().also {
                it.putSerializable(KEY_BACKSTACK, backStack)
            }
        }
    }

    private val onboardingViewModel: OnboardingViewModel by actViewModel()

    /**
     * Uses the second element of the shared ID pair, read once on first access, so every retry
     * polls with the same ID even if onNewIDsReceived stores a new pair later. If the pair is
     * null, the nullable toString yields the text "null".
     */
    private val poolingId: String by lazy {
        onboardingViewModel.newIDsLiveData.value?.second.toString()
    }

    /**
     * Read once, so a step change made later, including the one made by nextFragment, does not
     * change which branch nextFragment took.
     */
    private val currentStep: CurrentOnboardingStep? by lazy {
        onboardingViewModel.currentStep.value
    }

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragOnbBasePoolingBinding.inflate(layoutInflater)
    }

    /**
     * Being lazy, the step advance inside each branch runs only once, on the first MOVE_ON. For
     * example, with step FIRST it returns the selfie screen and sets the shared step to SECOND.
     * With step SECOND it returns the address screen and sets THIRD. With step THIRD it returns
     * the approved status screen.
     */
    private val nextFragment: Fragment by lazy {
        when (currentStep) {
            CurrentOnboardingStep.FIRST -> {
                YourSelfieFragment.newInstance().also {
                    onboardingViewModel.updateStep(CurrentOnboardingStep.SECOND)
                }
            }
            CurrentOnboardingStep.SECOND -> {
                val fragment = AddressFragment.newInstance()
                onboardingViewModel.updateStep(CurrentOnboardingStep.THIRD)
                OnboardingProposalStatusFragment.newInstance(
                    OnboardingProposalStatusFragment.ProposalStatus.APPROVED,
                    onboardingViewModel.stepOnePostEntity.value?.name ?: ""
                )
                fragment
            }
            CurrentOnboardingStep.THIRD -> {
                OnboardingProposalStatusFragment.newInstance(
                    OnboardingProposalStatusFragment.ProposalStatus.APPROVED,
                    onboardingViewModel.stepOnePostEntity.value?.name ?: ""
                )
            }
            else -> {
                // Reached when the step is null or any value other than FIRST, SECOND or THIRD,
                // and only when a MOVE_ON result arrives.
                throw IllegalArgumentException(ERROR_STEP_NOT_NULL)
            }
        }
    }

    private val endBlockedFragment: Fragment by lazy {
        OnboardingProposalStatusFragment.newInstance(
            OnboardingProposalStatusFragment.ProposalStatus.REJECTED
        )
    }

    private val endSuccessFragment: Fragment by lazy {
        OnboardingProposalStatusFragment.newInstance(
            OnboardingProposalStatusFragment.ProposalStatus.APPROVED,
            onboardingViewModel.stepOnePostEntity.value?.name ?: ""
        )
    }

    private val biometricsFragmentToGoBack: Fragment by lazy {
        YourSelfieFragment.newInstance()
    }

    // Back stack name passed through the arguments; it must be present as a String
    private val backStack: String by lazy {
        // Missing arguments or a missing key give null, which fails the String check below and
        // throws.
        val value = arguments?.get(KEY_BACKSTACK)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$KEY_BACKSTACK\" from type ${String::class.java}"
            )
        }
        value
    }

    private fun beginPooling() {
        viewModel.beginPoolingFor(poolingId)
    }

    /**
     * Error view and loading views are mutually exclusive. With true, only vErrorPolling is
     * visible. With the default false, the loader, title and subtitle show and the error view is
     * gone.
     */
    private fun changeState(
        isErrorState: Boolean = false
    ) {
        binding.apply {
            vErrorPolling.setVisibility(if (isErrorState) View.VISIBLE else View.GONE)
            loader.setVisibility(if (isErrorState.not()) View.VISIBLE else View.GONE)
            tvTitle.setVisibility(if (isErrorState.not()) View.VISIBLE else View.GONE)
            tvSubtitle.setVisibility(if (isErrorState) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Every navigation from here clears the stack, so this polling screen is not reachable by
     * going back.
     */
    private fun doNavigate(fragment: Fragment) {
        navigateTo(
            fragment = fragment,
            backStack = backStack,
            clearStack = true
        )
    }

    private fun onNewIDsReceived(ids: Pair<Int, Int>) {
        onboardingViewModel.updateIDs(ids)
    }

    /**
     * ERROR only changes the view and does not navigate. Results not listed are ignored.
     */
    private fun onResult(result: PollingResult) {
        when (result) {
            PollingResult.MOVE_ON -> doNavigate(nextFragment)
            PollingResult.ERROR -> changeState(true)
            PollingResult.BLOCK -> doNavigate(endBlockedFragment)
            PollingResult.FINISH -> doNavigate(endSuccessFragment)
            // The dialog cannot be cancelled, so leaving it is only through its button, which
            // dismisses it and then navigates to a new selfie screen.
            PollingResult.BACK_TO_BIOMETRICS -> activity?.showDialog(
                getString(R.string.pooling_step_two_error_title),
                getString(R.string.pooling_step_two_error_body),
                getString(R.string.pooling_step_two_error_bt),
                primaryButtonListener = {
                    it.dismiss()
                    doNavigate(biometricsFragmentToGoBack)
                },
                isCancelable = false
            )
            else -> Unit
        }
    }

    private fun setupButton() {
        binding.vErrorPolling.apply {
            // Restarts polling with the cached poolingId and goes back to the loading view.
            onFirstBtClick {
                beginPooling()
                changeState()
            }
            setFirstButtonColor(CEAButton.WHITE)
            changeColorsTo(R.color.light)
        }
    }

    private fun setupLoader() {
        binding.loader.setLoaderColor(CEAGenericLoading.WHITE)
    }

    private fun subscribe() {
        viewModel.apply {
            // The fragment itself is the lifecycle owner, so results are delivered only while it
            // is at least started.
            pullingResultLiveData.observe(this@PoolingFragment, ::onResult)
            newIDsLiveData.observe(this@PoolingFragment, ::onNewIDsReceived)
        }
    }

    override fun initView() {
        setActionBarVisible(true)
        setupActionBar(
            showBack = false,
            containerColor = R.color.primary_100
        )
        // Observers are attached first, then polling starts, then the view is put into its loading
        // state.
        subscribe()
        beginPooling()
        changeState()
        setupButton()
        setupLoader()
    }
}
