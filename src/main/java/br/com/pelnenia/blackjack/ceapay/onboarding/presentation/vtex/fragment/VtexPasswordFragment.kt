/*
 * Collects a new password and its confirmation during account onboarding. Each typed value goes to
 * this fragment's own view model for checking. The accepted password is handed to the
 * activity-scoped onboarding view model before moving to the SMS step. Validity updates drive the
 * advance button state, and a send-code result either navigates onward or shows an error dialog.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BasePasswordFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EIGHTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THREE
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VtexPasswordFragment : BasePasswordFragment<VtexPasswordViewModel>() {
    companion object {
        fun newInstance(): VtexPasswordFragment =
            VtexPasswordFragment()
    }

    /**
     * Shared with the other onboarding steps of the same activity, so the password written here is
     * visible to later fragments.
     */
    private val activityViewModel: VtexOnboardingViewModel by activityViewModel()
    /**
     * Created lazily once and reused by both navigation paths below.
     */
    override val nextFragment: SmsCreateAccessAccountFragment by lazy { SmsCreateAccessAccountFragment.newInstance() }

    override fun initView() {
        super.initView()
        initObservers()
        setTitleText(getString(R.string.password_instructions_title))
        // Both fields share the same length cap from the EIGHTY constant.
        binding.etNewPassword.maxLength = Int.EIGHTY
        binding.etConfirmPassword.maxLength = Int.EIGHTY
        tagEvents()
    }

    override fun onNextButtonClicked() {
        // A null field text is stored as an empty string rather than null.
        activityViewModel.password = binding.etNewPassword.text ?: ""
        navigateTo(nextFragment, "vtex_login_back_stack")
    }

    private fun initObservers() {
        with(viewModel) {
            isValid.observe(this@VtexPasswordFragment, ::isEdtValid)
            onSendCodeToEmail.observe(this@VtexPasswordFragment, ::onSendCodeToEmail)
        }
    }

    private fun isEdtValid(status: Int) {
        binding.btAdvance.setStatus(status)
    }

    /**
     * The pair is a success flag plus a message; on failure a blank message falls back to the
     * dialog without a body, and the button is reactivated in every case.
     */
    private fun onSendCodeToEmail(isSuccess: Pair<Boolean, String>) {
        activity?.apply {
            if (isSuccess.first) {
                navigateTo(nextFragment, "vtex_login_back_stack")
            } else if (isSuccess.second.isNotBlank()) {
                showErrorDialog(null, body = isSuccess.second)
            } else {
                showErrorDialog(null)
            }
        }
        binding.btAdvance.activate()
    }
    /**
     * Each non-null field is checked by the view model; when both are present the confirmation
     * result overwrites the first, so ("a", "b") returns whatever onConfirmationPasswordTyped("b")
     * gives, and when both are null the result stays false with the generic error message.
     */
    override fun validate(pair: Pair<String?, String?>): Pair<Boolean, String> {
        var isValid: Boolean = false

        pair.first?.let {
            isValid = viewModel.onNewPasswordTyped(it)
        }

        pair.second?.let {
            isValid = viewModel.onConfirmationPasswordTyped(it)
        }

        val error = if (isValid) String.EMPTY else getString(R.string.onb_generic_password_error)

        return isValid to error
    }

    /**
     * Logs the registration event as step three, tagged with the onboarding type from the shared
     * view model.
     */
    private fun tagEvents(){
        eventTrackerProvider.trackEvent(
            TagEventEnum.REGISTER.eventName, hashMapOf(
                "type" to activityViewModel.properTag,
                "step" to Int.THREE
            ),
            ProvidersType.FIREBASE
        )
    }
}
