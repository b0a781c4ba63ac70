/*
 * Second step of card password recovery: it shows the user's email and a code field, sends the
 * typed code to the recovery view model and reports the outcome in a dialog. initView runs the
 * base setup, then fills the texts and starts observing result, so the observer exists before any
 * click can trigger a reset. A click sets the button to LOADING. The observed Pair's Boolean then
 * picks either a success dialog that leaves the flow or an error dialog whose body is the Pair's
 * String.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.fragments

import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel.RecoverCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseEmailCodeFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.handleEmailString
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RecoverCardPasswordSecondStepFragment() : BaseEmailCodeFragment<BaseViewModel>() {
    companion object {
        fun newInstance(): RecoverCardPasswordSecondStepFragment {
            return RecoverCardPasswordSecondStepFragment()
        }
    }

    /**
     * Koin scopes this to the host activity, so the email shown here and the reset result come
     * from the same instance any other fragment of that activity gets.
     */
    private val recoverCardPasswordViewModel: RecoverCardPasswordViewModel by activityViewModel()

    override val nextFragment = Fragment()

    private fun observeResult() {
        // Null values are skipped, and each non-null Pair goes to onResult.
        recoverCardPasswordViewModel.result.observe(this) { it?.let(::onResult) }
    }

    private fun onResult(result: Pair<Boolean, String>) {
        // Runs before either dialog, so both outcomes undo the LOADING status set on click.
        binding.btAdvance.setStatus(CEAButton.ACTIVE)
        if (result.first) {
            activity?.showDialog(
                title = getString(R.string.recovered_password_title),
                body = getText(R.string.recovered_password_body),
                primaryButtonText = getString(R.string.btn_understood),
                primaryButtonListener = {
                    activity?.let {
                        // With no activity beneath it in the task, Home is started with the stack
                        // cleared; otherwise finishing simply returns to the screen below.
                        if (it.isTaskRoot) {
                            startActivityByName(
                                className = "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity",
                                shouldFinishCallingActivity = true,
                                shouldClearStack = true
                            )
                        } else {
                            activity?.finish()
                        }
                    }
                },
            )
        } else {
            // On failure the Pair's second value becomes the dialog body, and the fragment is not
            // closed, so the user can enter the code again.
            activity?.showErrorDialog(R.string.not_recovered_password_title, body = result.second)
        }
    }

    private fun setupView() {
        binding.apply {
            tvCardTitle.text = getString(R.string.recover_password_title)
            tvInstructionsHeader.text = getText(R.string.recover_password_header)
            tvInstructionsBullets.text = handleEmailString(recoverCardPasswordViewModel.userEmail)
            btAdvance.buttonText(getString(R.string.button_end))
        }
    }

    override fun initView() {
        super.initView()
        setupView()
        observeResult()
    }

    override fun onNextButtonClicked() {
        binding.apply {
            // An empty field is sent as an empty string rather than null.
            recoverCardPasswordViewModel.resetPassword(etCode.text.orEmpty())
            btAdvance.setStatus(CEAButton.LOADING)
        }
    }
}
