/*
 * Collects and submits a new email address. The overridden hints, messages, regex, mask and input
 * type configure the shared contact-data form, and this fragment adds a prefilled, locked mode.
 * Submission has two steps. checkTypedEmail first asks the view model whether the address is
 * usable. The mailValidation answer then shows a dialog or calls editEmail, and its result arrives
 * through newPersonalInfo at onCheckResult.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment

import android.os.Bundle
import android.text.InputType
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangedInfoType
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.PersonalInfoCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.base.BaseChangeContactDataFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMAIL_PATTERN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

class ChangePersonalContactDataEmailFragment :
    BaseChangeContactDataFragment<PersonalInfoCardPasswordViewModel>() {

    companion object {
        private const val EXTRA_USER_EMAIL = "EXTRA_USER_EMAIL"
        private const val EXTRA_CLOSE_WITH_ANY_RESULT = "EXTRA_CLOSE_WITH_ANY_RESULT"
        /**
         * The defaults are an empty email, which leaves the fields editable, and
         * closeWithAnyResult false. All three values are always written to the bundle, so the lazy
         * readers below find them.
         */
        fun newInstance(
            token: String,
            userEmail: String = String.EMPTY,
            closeWithAnyResult: Boolean = false
        ): ChangePersonalContactDataEmailFragment {
            val fragment = ChangePersonalContactDataEmailFragment()
            val args = Bundle().apply {
                putString(EXTRA_USER_EMAIL, userEmail)
                putString("extra_token", token)
                putBoolean(EXTRA_CLOSE_WITH_ANY_RESULT, closeWithAnyResult)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override val hints: Pair<String, String>
        get() = Pair(
            getString(R.string.user_data_profile_email_hint),
            getString(R.string.user_data_profile_email_confirmation_hint)
        )

    override val buttonText: String
        get() = getString(R.string.user_data_profile_button_text)

    override val errorMessage: String
        get() = getString(R.string.user_data_profile_email_dont_match)

    override val validationRegex: String
        get() = String.EMAIL_PATTERN

    override val inputMask: String
        get() = String.EMPTY

    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS

    override val changedInfoType: ChangedInfoType
        get() = ChangedInfoType.EMAIL

    /**
     * Throws IllegalArgumentException if the argument is absent or not a Boolean. The fragment
     * must therefore be created through newInstance, not the bare constructor.
     */
    override val closeWithAnyResult: Boolean by lazy {
        val value = arguments?.get(EXTRA_CLOSE_WITH_ANY_RESULT)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_CLOSE_WITH_ANY_RESULT\" from type ${Boolean::class.javaObjectType}"
            )
        }
        value
    }

    /**
     * Same rule as closeWithAnyResult. An empty string passes the type check and means no prefill.
     */
    private val userEmail by lazy {
        val value = arguments?.get(EXTRA_USER_EMAIL)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_USER_EMAIL\" from type ${String::class.java}"
            )
        }
        value
    }

    override fun initView() {
        super.initView()
        // With a known email, both fields get the same value and are locked. The advance button is
        // enabled at once because the confirmation already matches.
        if (userEmail.isNotEmpty()) {
            binding.etNewData.text = userEmail
            binding.etConfirmData.text = userEmail
            binding.etNewData.isEnabled = false
            binding.etConfirmData.isEnabled = false
            binding.btAdvance.activate()
        }
    }

    override fun callViewModelValidation() {
        // Null text is sent as an empty string rather than skipping the check.
        viewModel.checkTypedEmail(binding.etConfirmData.text ?: "")
    }

    private fun editEmail() {
        // The button stays in LOADING until a result comes back through newPersonalInfo.
        binding.btAdvance.setStatus(CEAButton.LOADING)
        viewModel.editEmail(binding.etConfirmData.text ?: "", token)
    }

    /**
     * The Triple is read as (ok, alreadySet, message). For example, (false, x, "msg") shows "msg"
     * as a plain error; (true, true, "msg") shows the already-set dialog; (true, false, x) submits
     * through editEmail. The button is re-activated first so it leaves the loading state, but
     * editEmail sets it back to LOADING.
     */
    private fun onEmailValidation(result: Triple<Boolean, Boolean, String>) {
        binding.btAdvance.activate()
        if (!result.first) {
            activity?.showErrorDialog(
                body = result.third
            )
        } else if (result.first.and(result.second)) {
            activity?.showErrorDialog(
                title = R.string.user_data_profile_email_already_set_title,
                buttonText = if (closeWithAnyResult) R.string.btn_understood else R.string.try_again_button,
                body = result.third
            ) {
                // Without closeWithAnyResult, the callback does nothing more, so the user stays on
                // the form with a "try again" button.
                if (closeWithAnyResult) {
                    activity?.onBackPressed()
                }
            }
        } else if (result.first.and(result.second.not())) {
            editEmail()
        } else {
            activity?.showErrorDialog()
        }
    }

    override fun subscribeToLiveData() {
        // Both observers use the fragment as lifecycle owner, so the callbacks stop when it is
        // destroyed.
        viewModel.mailValidation.observe(this, ::onEmailValidation)
        viewModel.newPersonalInfo.observe(
            this,
            ::onCheckResult
        )
    }
}
