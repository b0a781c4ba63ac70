/*
 * Collects the RG number, issuer and issue date, enabling the advance button only while the view
 * model accepts all three fields. Every text change re-runs that check, and leaving the date field
 * flags a filled but invalid date. On advance, the values go to the activity-scoped onboarding
 * view model, which outlives this fragment, before moving to the mother's name step.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.databinding.FragOnbRgBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.viewModels.OnboardingRGViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class OnboardingRGFragment : BaseFragment<OnboardingRGViewModel>() {

    /**
     * Inflated on first access with no synchronization, so it is only meant to be read from the
     * main thread.
     */
    override val binding: FragOnbRgBinding by lazy(LazyThreadSafetyMode.NONE) { FragOnbRgBinding.inflate(layoutInflater) }
    private val activityContract: OnboardingViewModel by activityViewModel()

    companion object {
        fun newInstance() = OnboardingRGFragment()
    }

    override fun initView() {
        setupActionBar()
        initBinding()
    }

    private fun initBinding() = with(binding) {
        btAdvance.onClick { onBtAdvanceClick() }
        tfRgNumber.onTextChanged { validateButton() }
        tfRgEmitter.onTextChanged { validateButton() }
        tfRgDateIssue.run {
            onFocusChanged { _, hasFocus ->
                if (!hasFocus) if (viewModel.checkIssueDateError(text?.toString().orEmpty())) setError(getString(R.string.onb_rg_issue_date_error))
            }
            onTextChanged { validateButton() }
        }
    }

    private fun validateButton() {
        binding.run {
            // All three fields are read on every edit, so the whole form is re-judged each time,
            // and an empty date does not keep the button disabled.
            btAdvance.isEnabled = viewModel.isValidInputs(
                documentNumber = tfRgNumber.text?.toString().orEmpty(),
                emitter = tfRgEmitter.text?.toString().orEmpty(),
                date = tfRgDateIssue.text?.toString().orEmpty()
            )
        }
    }

    open fun onBtAdvanceClick() {
        binding.run {
            // Only the number is reduced to digits, so "12.345.678" is stored as "12345678", while
            // the issuer and date are passed on as typed.
            val number = tfRgNumber.text?.toString().orEmpty().filter { it.isDigit() }

            activityContract.setDataRG(
                numberRG = number,
                issuerRG = tfRgEmitter.text?.toString().orEmpty(),
                issueDateRG = tfRgDateIssue.text?.toString().orEmpty()
            )
        }

        navigateTo(OnboardingMothersNameFragment.newInstance(), "onboarding_back_stack")
    }

}
