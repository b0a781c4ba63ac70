/*
 * Shows the result of an onboarding proposal, approved or rejected, using the title, message,
 * button labels and color carried by the ProposalStatus value that newInstance stores in the
 * fragment arguments. An approved user taps the first button, which sets it to loading, raises
 * awaitingVtexCheck and asks the view model to check the CPF held by the shared activity view
 * model. The observer then launches VtexOnboardingActivity by class name with that result, or
 * shows an error dialog when the result is null. For a rejected user, the first button opens
 * PhonesActivity and the second finishes the host activity.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragOnbProposalStatusBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.viewModels.OnboardingProposalStatusViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OnboardingProposalStatusFragment : BaseFragment<OnboardingProposalStatusViewModel>() {
    override val binding: FragOnbProposalStatusBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragOnbProposalStatusBinding.inflate(layoutInflater)
    }
    private val activityViewModel: OnboardingViewModel by activityViewModel()
    /**
     * Emissions that arrive while this is false are ignored, so only a check requested by a
     * first-button tap can open the next screen. It is cleared before handling, so a repeated
     * emission is dropped.
     */
    private var awaitingVtexCheck = false
    /**
     * Read lazily on first use. It throws when arguments are null or the entry is not a
     * ProposalStatus, which newInstance always avoids.
     */
    private val preApprovedType: ProposalStatus by lazy {
        val value = arguments?.get(PROPOSAL_STATUS_ARG)
        if (value !is ProposalStatus) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$PROPOSAL_STATUS_ARG\" from type ${ProposalStatus::class.java}"
            )
        }
        value
    }
    /**
     * newInstance always stores a String, empty by default, so this check passes for fragments
     * built there. The value is only used in the approved title.
     */
    private val userName: String by lazy {
        val value = arguments?.get(USER_NAME_ARG)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$USER_NAME_ARG\" from type ${String::class.java}"
            )
        }
        value
    }

    /**
     * Observes with the fragment as owner. This runs from initView, after initBinding has wired
     * the button that triggers the check.
     */
    private fun setupObservables() = with(viewModel) {
        onCheckIfUserIsVTEX.observe(this@OnboardingProposalStatusFragment) { verification ->
            if (!awaitingVtexCheck) return@observe
            awaitingVtexCheck = false
            // Runs before the result is inspected, so the first button is restored on both the
            // success path and the error path.
            binding.btFirst.activate()

            verification?.let {
                activity?.run {
                    // The target is resolved from a class-name string, so a wrong name fails only
                    // when startActivity runs. The three extra keys must match what that activity
                    // reads.
                    Intent().setClassName(
                        requireContext(),
                        "br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.VtexOnboardingActivity"
                    ).apply {
                        val bundle = Bundle().apply {
                            putBoolean("has_account_arg", verification.userExists)
                            putString("email_arg", verification.email)
                            putString("cpf_arg", activityViewModel.userCPF)
                        }
                        putExtras(bundle)
                    }.also {
                        startActivity(it)
                    }
                }
            } ?: activity?.showErrorDialog()
        }
    }

    override fun initView() {
        setupActionBar(false)
        initBinding()
        setupObservables()
    }

    /**
     * Finishes the host activity; the second button also reuses this as its action.
     */
    override fun onActivityBackPressed(): Boolean {
        activity?.finish()
        return false
    }

    /**
     * This when covers both enum values without an else, so adding a status forces updates here
     * and in initBinding.
     */
    override fun getTagToScreenView(): ScreenViewEventEnum = when (preApprovedType) {
            ProposalStatus.APPROVED -> ScreenViewEventEnum.ONBOARDING_APPROVED
            ProposalStatus.REJECTED -> ScreenViewEventEnum.ONBOARDING_REJECTED
        }

    private fun initBinding() = with(binding) {
        when (preApprovedType) {
            // Only the approved title formats userName into its string, so the default empty name
            // gives a title with a blank name.
            ProposalStatus.APPROVED -> binding.tvTitle.setText(getString(preApprovedType.title, userName))
            ProposalStatus.REJECTED -> {
                binding.tvTitle.setText(getString(preApprovedType.title))
            }
        }

        binding.tvTitle.setTextColor(requireContext().getColorCompat(preApprovedType.color))
        binding.tvMessage.setText(getString(preApprovedType.message))

        // Only REJECTED defines secondButtonTitle, so btSecond is shown and wired only for
        // rejected proposals.
        preApprovedType.secondButtonTitle?.let { title ->
            btSecond.run {
                buttonText(getString(title))
                show()
                onClick {
                    onActivityBackPressed()
                }
            }
        }

        btFirst.run {
            buttonText(getString(preApprovedType.firstButtonTitle))
            onClick {
                when (preApprovedType) {
                    ProposalStatus.APPROVED -> {
                        // The flag is set before the request, so a result emitted right away is
                        // still handled rather than ignored.
                        btFirst.setStatus(CEAButton.LOADING)
                        awaitingVtexCheck = true
                        viewModel.checkIfUserIsVTEX(activityViewModel.userCPF)
                    }
                    ProposalStatus.REJECTED -> {
                        activity?.startActivity(
                            Intent().setClassName(
                                context,
                                "br.com.pelnenia.blackjack.ceapay.help.presentation.PhonesActivity"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * color is passed by name because secondButtonTitle, which has a default, sits before it.
     */
    enum class ProposalStatus(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @StringRes val firstButtonTitle: Int,
        @StringRes val secondButtonTitle: Int? = null,
        @ColorRes val color: Int
    ) {
        APPROVED(
            R.string.onb_pre_approved_title,
            R.string.onb_pre_approved_message,
            R.string.btn_understood,
            color = R.color.primary_100
        ),
        REJECTED(
            R.string.onb_rejected_title,
            R.string.onb_rejected_message,
            R.string.btn_talk_with_us,
            R.string.btn_back_to_start,
            color = R.color.ceapay_pink
        )
    }

    companion object {
        private const val PROPOSAL_STATUS_ARG = "proposal_status_arg"
        private const val USER_NAME_ARG = "user_name_arg"

        /**
         * This is the way to build the fragment with both arguments the lazy properties require;
         * userName can be omitted for REJECTED.
         */
        fun newInstance(
            proposalStatus: ProposalStatus,
            userName: String = String.EMPTY
        ) = OnboardingProposalStatusFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PROPOSAL_STATUS_ARG, proposalStatus)
                putString(USER_NAME_ARG, userName)
            }
        }
    }
}
