/*
 * Change card password form: the three text fields feed typed values to the view model. Its
 * newPasswordIsValid result enables or disables the change button. Its changedPassword pair
 * (success flag plus message) picks the result dialog. The forgot-password button instead starts
 * the base class's selfie check, whose token reaches proceed and is forwarded to the
 * recover-password screen.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.viewModel.ChangeCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentChangeCardPasswordBinding

import kotlin.LazyThreadSafetyMode

class ChangeCardPasswordFragment : BaseUnicoCheckFragment<ChangeCardPasswordViewModel>() {

    /**
     * No locking: the binding is inflated on first access without synchronization between threads.
     */
    override val binding: FragmentChangeCardPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentChangeCardPasswordBinding.inflate(layoutInflater)
    }

    override val editFlow: EditFlow
        get() = EditFlow.RESET_PASSWORD_BY_FORGET

    /**
     * super.initView runs first, then listeners are attached, then the observers.
     */
    override fun initView() {
        super.initView()
        setupActionBar()
        bind()
        initObserver()
    }

    /**
     * Called with the token from the selfie check; the token is stored under "extra_token" for the
     * recover-password activity.
     */
    override fun proceed(token: String) = startActivityByName(
        "br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.RecoverCardPasswordActivity", true) {
        putString("extra_token", token)
    }

    private fun bind() = with(binding) {
        etCurrentPassword.onTextChanged(viewModel::onCurrentPasswordTyped)
        etNewPassword.onTextChanged(viewModel::onNewPasswordTyped)
        etConfirmPassword.onTextChanged(viewModel::onConfirmationPasswordTyped)
        // Shows loading on tap; the button is reactivated in showDialog once changedPassword
        // emits.
        btChangePassword.onClick(showLoading = true) { viewModel.changePassword() }
        btForgotPassword.apply {
            onClick(showLoading = true) {
                // The base class decides whether a selfie is needed; the flow continues through
                // proceed.
                takeSelfieIfNeeded()
            }
        }
    }

    private fun initObserver() = with(viewModel) {
        // The change button stays enabled only while the view model reports the new password as
        // valid.
        newPasswordIsValid.observe(this@ChangeCardPasswordFragment) { binding.btChangePassword.isEnabled = it }
        changedPassword.observe(this@ChangeCardPasswordFragment) { showDialog(it) }
    }

    /**
     * With first true a success dialog is shown and tracked. If first is false and second is
     * non-blank, an error dialog shows that text. Otherwise a title-only error is shown, for
     * example for (false, "  ").
     */
    private fun showDialog(successful: Pair<Boolean, String>) = activity?.run {
        val titleNo = R.string.changed_password_title_no
        if (successful.first) {
            val (title, body) = getString(R.string.changed_password_title) to getString(R.string.changed_password_body)
            showDialogSuccess(title, body)
            tagForgotPasswordSuccess()
        } else if (successful.second.isNotBlank()) {
            showErrorDialog(titleNo, body = successful.second)
        } else {
            showErrorDialog(titleNo)
        }
    }.apply {
        // apply is applied to the run result even when no activity is attached, so activate runs
        // for every emitted result.
        binding.btChangePassword.activate()
    }

    private fun showDialogSuccess(title: String, body: String) =
        activity?.showDialog(title, body, getString(R.string.btn_understood), primaryButtonListener = { activity?.finish() })

    private fun tagForgotPasswordSuccess() =
        TagEventEnum.CHANGE_PASSWORD.simpleTrack(eventTrackerProvider)

    override val backStack: String
        get() = ChangeCardPasswordActivity.CARD_BACK_STACK

    companion object {
        fun newInstance() = ChangeCardPasswordFragment()
    }
}
