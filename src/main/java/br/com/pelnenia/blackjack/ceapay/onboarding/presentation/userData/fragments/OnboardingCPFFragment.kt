/*
 * Handles CPF entry with an optional referral code, using two view models: its own
 * ReferralViewModel checks the code, and actViewModel stores the step-one data. The Advance
 * button's enabled state is recomputed on every CPF text change, checkbox toggle and referral text
 * change. A click with the referral field visible shows loading and asks the view model to check
 * the code. The answer arrives through the observers set in bindWithViewModel, which route to
 * onCodeChecked or onNetworkError. A valid code, or no referral field, ends in onNextButtonClick,
 * which stores the CPF and code pair and opens the birth-date screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.actViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.hideKeyboard
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.databinding.FragCpfInputWithReferralBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.ReferralViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.model.StepOneFields
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getUnmasked
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCpf
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.nullIfBlankOrEmpty
import kotlin.LazyThreadSafetyMode

class OnboardingCPFFragment : BaseFragment<ReferralViewModel>() {
    val actViewModel: OnboardingViewModel by actViewModel()

    override val binding: FragCpfInputWithReferralBinding
        by lazy(LazyThreadSafetyMode.NONE) {
            FragCpfInputWithReferralBinding.inflate(layoutInflater)
        }

    /**
     * The getter builds a new ScreenSetup with fresh strings on each access; initBinding reads it
     * once through with.
     */
    val screenSetup: ScreenSetup get() = ScreenSetup(
        title = getString(R.string.onb_cpf_title),
        label = getString(R.string.onb_cpf_description),
        hint = getString(R.string.onb_cpf_hint),
        inputType = CEATextField.CPF_INPUT_TYPE
    )

    override fun initView() {
        setupActionBar(containerColor = R.color.light)
        initBinding()
        bindWithViewModel()
    }

    private fun initBinding() {
        with(screenSetup) {
            binding.tvTitle.text = title
            binding.tvEditTextLabel.text = label

            binding.tfCPFInput.apply {
                // this@with is needed because inside apply a bare hint would resolve to the text
                // field's own hint property.
                hint = this@with.hint
                inputType = this@with.inputType

                onFocusChanged { _, hasFocus ->
                    if (!hasFocus) {
                        // A null text is treated as empty. The CPF error appears only when the
                        // field loses focus.
                        if (!(this.text ?: "").isValidCpf()) {
                            setError(getString(R.string.error_invalid_cpf))
                        }
                    }
                }

                onTextChanged({
                    // For example, with a valid CPF, the box checked and an empty referral field,
                    // the button stays disabled. With the box unchecked, only the CPF matters.
                    binding.btAdvance.isEnabled = isValidInput(it) && (!binding.cbReferral.isChecked ||
                        binding.tfReferralInput.getTextUnmasked().nullIfBlankOrEmpty(true) != null)
                })
            }

            binding.btAdvance.onClick {
                activity?.hideKeyboard()
                // The referral field's visibility follows the checkbox, so it decides whether a
                // server check is needed before moving on.
                if (binding.tfReferralInput.isVisible) {
                    binding.btAdvance.setStatus(CEAButton.LOADING)
                    viewModel.validateReferralCode(binding.tfReferralInput.getTextUnmasked())
                } else {
                    onNextButtonClick()
                }
            }

            binding.cbReferral.apply {
                // This is set before the listener below is attached, so it does not run the toggle
                // logic; the referral views start in whatever state the layout gives them.
                isChecked = false
                text = getString(R.string.onb_referral_check_label)
                setOnCheckedChangeListener { _, isChecked ->
                    val referralInput = binding.tfReferralInput
                    referralInput.isVisible = isChecked
                    // The referral field only validates its content while the checkbox is checked
                    val onReferralChanged: ((String) -> Unit)? = if (isChecked) {
                        { input ->
                            val code = input.nullIfBlankOrEmpty(true)
                            referralInput.clearError()
                            // Every referral edit re-enables the button only when the code is
                            // non-blank and the CPF is still valid. This also lifts the disable
                            // applied after a rejected code.
                            binding.btAdvance.isEnabled =
                                code != null && isValidInput(binding.tfCPFInput.text ?: "")
                            if (code == null) {
                                referralInput.setError(getString(R.string.onb_invalid_code))
                            }
                        }
                    } else null
                    // Hands the field the new callback, or null when the box is unchecked.
                    referralInput.onTextChanged(afterTextChanged = onReferralChanged)
                    binding.tvReferralInfo.isVisible = isChecked
                    val cpfText = binding.tfCPFInput.text ?: ""
                    binding.btAdvance.isEnabled = if (isChecked) {
                        // Ticking the box with an empty referral field disables Advance until a
                        // code is typed.
                        isValidInput(cpfText) && referralInput.getTextUnmasked().isNotEmpty()
                    } else {
                        isValidInput(cpfText)
                    }
                }
            }

            binding.tfReferralInput.hint = getString(R.string.onb_referral_field_hint)
            binding.tvReferralInfo.text = getString(R.string.onb_referral_field_warning)
        }
    }

    private fun bindWithViewModel() {
        // Null results are ignored; both observers use the fragment as lifecycle owner.
        viewModel.onCodeCheckResult.observe(this) { it?.let(::onCodeChecked) }
        viewModel.onCodeCheckNetworkError.observe(this) { onNetworkError(it) }
    }

    fun onNextButtonClick() {
        // Stores CPF paired with referral code, both unmasked. When the referral field is hidden
        // the second value is an empty string, so unchecking drops any typed code.
        actViewModel.setValueInStepOneEntity(
            StepOneFields.DOCUMENT_AND_INVITATION, binding.tfCPFInput.getTextUnmasked() to
                    binding.tfReferralInput.getTextUnmasked()
        )
        navigateTo(OnboardingBirthDateFragment.newInstance())
    }

    fun navigateTo(fragment: Fragment) {
        // Delegates to the two-argument navigateTo with a fixed back-stack name.
        navigateTo(fragment, "onboarding_back_stack")
    }

    fun isValidInput(text: String): Boolean =
        text.isNotEmpty() && text.isValidCpf()

    /**
     * result.first tells whether the code was accepted; result.second is the message shown in the
     * dialog.
     */
    private fun onCodeChecked(result: Pair<Boolean, String>) {
        // Runs before either branch, undoing the LOADING status set on click.
        binding.btAdvance.activate()

        if (!result.first) {
            activity?.showErrorDialog(
                R.string.onb_referral_invalid_invitation_title,
                R.string.onb_referral_invalid_invitation_button,
                result.second
            )
            // Advance stays disabled until the referral text changes again and its handler
            // re-evaluates it.
            binding.btAdvance.isEnabled = false
            binding.tfReferralInput.setError(getString(R.string.onb_invalid_code))
        }
        else {
            onNextButtonClick()
        }
    }

    /**
     * The button is reactivated so the user can retry; a null error is passed to the dialog as is.
     */
    private fun onNetworkError(error: String?) = run {
        binding.btAdvance.activate()
        activity?.showErrorDialog(body = error)
    }

    /**
     * A hidden field yields an empty string whatever text it still holds.
     */
    private fun CEATextField.getTextUnmasked(): String {
        return if (this.isVisible) {
            this.text.getUnmasked()
        } else String.EMPTY
    }

    companion object {
        fun newInstance() = OnboardingCPFFragment()
    }
}
