/*
 * Runs the SMS-code step of password recovery. On setup it asks the SMS view model for a code sent
 * to the CPF held by the activity-scoped ForgotPasswordViewModel. The code typed when the advance
 * button is pressed goes to that same view model's resetPass. Its passwordChanged result then
 * shows a success or error dialog and re-enables the advance button.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.sms.base.BaseCEASMSFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSuccessDialog
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels.ForgotPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.sms.viewModel.SMSPreLoginViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPasswordThirdStepFragment: BaseCEASMSFragment<SMSPreLoginViewModel>() {

    /**
     * Scoped to the host activity, so the CPF and the reset result are shared with other fragments
     * of that activity rather than owned by this fragment.
     */
    private val forgotPassViewModel : ForgotPasswordViewModel by activityViewModel()

    override val titleText: CharSequence
        by lazy { getText(R.string.recover_password_sms_title_third_step) }

    override val subtitleText: CharSequence
        by lazy { getText(R.string.recover_password_sms_description_fourth_step) }

    override val advanceButton: CEAButton
        get() = binding.btSend

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.LOGIN_RECOVERY_CODE

    override fun onAdvanceButtonClicked(typedCode: String) {
        forgotPassViewModel.resetPass(typedCode)
    }

    override fun setupChildCallViewModel() {
        // Null emissions are skipped. Observing with the fragment as owner stops updates once the
        // fragment is destroyed.
        forgotPassViewModel.passwordChanged.observe(this) { it?.let(::onPasswordChanged) }
        viewModel.requestCode(forgotPassViewModel.cpf)
    }

    /**
     * first is the success flag, and second is a message used only on failure. For example,
     * (false, "") shows the default error dialog, while (false, "x") shows "x" as the body.
     */
    private fun onPasswordChanged(pair: Pair<Boolean, String>) {
        activity?.let {
            if (pair.first) {
                activity?.showSuccessDialog(
                    title = getString(R.string.password_changed),
                    bodyText = getString(R.string.password_changed_with_success)
                )
                tagForgotPasswordSuccess()
            } else {
                if (pair.second.isNotBlank()) {
                    it.showErrorDialog(null, body = pair.second)
                } else {
                    it.showErrorDialog(null)
                }
            }
        }

        // Runs after every result, success or failure, and even when the fragment has no activity,
        // so the user can submit again.
        advanceButton.activate()
    }

    override fun setupChildFragmentView() {
        setupActionBar(showBack = true)
    }

    private fun tagForgotPasswordSuccess() {
        TagEventEnum.CHANGE_PASSWORD.simpleTrack(eventTrackerProvider)
    }

    companion object {
        fun newInstance() = ForgotPasswordThirdStepFragment()
    }
}
