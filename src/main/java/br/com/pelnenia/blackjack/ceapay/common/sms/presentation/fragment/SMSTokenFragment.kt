/*
 * Runs the SMS code step of a flow and reports the outcome to the parent through a fragment result
 * under "FragmentRequestKey". setupChildCallViewModel starts the step: it observes
 * onCodeValidation and asks the view model to send the first code for the flow read from the
 * arguments, with navigateToLockScreens as the redirect callback. A validated token comes back as
 * "tokenResult". Leaving without one sends the string "onBackPressed" under the same key instead.
 * isSuccessFlow decides which of the two is posted.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.presentation.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.sms.base.BaseCEASMSFragment
import br.com.pelnenia.blackjack.ceapay.common.sms.presentation.viewModel.SMSRedirectionsViewModel
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectFlow
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIX
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.nullIfBlankOrEmpty

class SMSTokenFragment : BaseCEASMSFragment<SMSRedirectionsViewModel>() {
    companion object {
        /**
         * Builds the fragment with the arguments it needs; the default loader style pairs
         * CEAGenericLoading.CIRCULAR with an empty string.
         */
        fun newInstance(
            currentEditFLow: String,
            loaderStyle: Pair<Int, String> = CEAGenericLoading.CIRCULAR to String.EMPTY
        ): SMSTokenFragment =
            SMSTokenFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString(ARG_KEY_EDIT_FLOW, currentEditFLow)
                            putSerializable(ARG_KEY_LOADER_STYLE, loaderStyle)
                        }
                }
        private const val ARG_KEY_EDIT_FLOW = "arg_key_edit_flow"
        const val ARG_KEY_LOADER_STYLE = "arg_key_loader_style"
    }

    override val subtitleText: CharSequence? by lazy { getText(R.string.sms_validation_subtitle) }
    /**
     * Set once a token has been validated. It never goes back to false, so later back presses post
     * no cancellation marker.
     */
    private var isSuccessFlow = false

    // Reads the edit flow passed in the arguments; fails when it is missing or not a String
    private val currentFlow: String by lazy {
        val value = arguments?.get(ARG_KEY_EDIT_FLOW)
        value as? String
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_KEY_EDIT_FLOW\" from type " + String::class.java
            )
    }

    override fun setupChildFragmentView() {
        setupActionBar(true)
    }

    override fun setupChildCallViewModel() {
        viewModel.onCodeValidation
            .observe(this) { validatedToken ->
                validatedToken?.let(::onTokenValidated)
            }
        // This is the first read of currentFlow, so a missing argument throws here rather than
        // when the fragment is created.
        viewModel.sendInitialCode(currentFlow, ::navigateToLockScreens)
    }

    /**
     * Turns the redirect name into a RedirectFlow and either opens RedirectionCheckActivity,
     * finishing this activity and clearing the top, or just closes the host activity.
     */
    internal fun navigateToLockScreens(whereTo: String) {
        val flow = RedirectFlow.fromString(whereTo)
        when (flow) {
            RedirectFlow.BLOCKED_DAY,
            RedirectFlow.SAC -> {
                startActivityByName(
                    className = "br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity.RedirectionCheckActivity",
                    shouldFinishCallingActivity = true,
                    shouldClearTop = true,
                ) {
                    putSerializable("extra_key_navigation_flow_locks", flow)
                }
            }

            RedirectFlow.BLOCKED_SAC -> {
                startActivityByName(
                    className = "br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity.RedirectionCheckActivity",
                    shouldFinishCallingActivity = true,
                    shouldClearTop = true,
                ) {
                    putSerializable("extra_key_navigation_flow_locks", flow)
                }
            }

            else -> {
                // Any flow other than BLOCKED_DAY, SAC or BLOCKED_SAC only closes the host
                // activity and posts no fragment result.
                activity?.finish()
            }
        }
    }

    private fun onTokenValidated(validatedToken: String) {
        isSuccessFlow = true
        // isSuccessFlow is set before the back press so that onActivityBackPressed skips the
        // "onBackPressed" marker; the token result is posted after it.
        activity?.onBackPressed()
        setFragmentResult(
            "FragmentRequestKey",
            bundleOf(
                "tokenResult" to validatedToken
            )
        )
    }

    /**
     * Posts the "onBackPressed" marker only while no token has been validated; both branches then
     * defer to the base class for the back handling.
     */
    override fun onActivityBackPressed(): Boolean =
        if (!isSuccessFlow) {
            setFragmentResult(
                "FragmentRequestKey",
                bundleOf(
                    "tokenResult" to "onBackPressed"
                )
            )
            super.onActivityBackPressed()
        } else {
            super.onActivityBackPressed()
        }

    override val titleText: CharSequence? = null

    override fun dealWithAPIError(error: Pair<String?, () -> Unit>) {
        // Re-enables the advance button only when exactly six characters are entered; for example,
        // a five-digit entry leaves the button as it is.
        binding.etCode.text
            ?.takeIf { it.length == Int.SIX }
            ?.let {
                advanceButton.activate()
            }
        // A blank or space-only message becomes null. The dialog's action runs the lambda carried
        // in the error pair.
        activity?.showErrorDialog(
            body = error.first.nullIfBlankOrEmpty(includeSpaces = true),
            action = { error.second.invoke() }
        )
    }

    override val advanceButton: CEAButton
        get() = binding.btSend
}
