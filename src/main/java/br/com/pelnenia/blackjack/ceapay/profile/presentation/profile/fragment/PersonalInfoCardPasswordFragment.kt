/*
 * Asks for the card password before the user's phone or email is changed. newInstance stores the
 * new value and its ChangedInfoType in the arguments. onProceedClick sends them, with the typed
 * password, to the matching view model call. The newPersonalInfo observer passes each result to
 * onCheckResult, which redirects to the blocked card, shows an error, or shows a success dialog
 * that opens another activity.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSuccessDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangedInfoType
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.base.BaseCardPasswordFragment
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.PersonalInfoCardPasswordViewModel

internal class PersonalInfoCardPasswordFragment :
    BaseCardPasswordFragment<PersonalInfoCardPasswordViewModel>() {

    /**
     * Read lazily on first access, so a fragment built without newInstance does not fail on
     * creation; it throws IllegalArgumentException only when the value is first read.
     */
    private val currentProfileData by lazy {
        arguments?.get(EXTRA_PERSONAL_INFO_DATA) as? String
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_PERSONAL_INFO_DATA\" from type ${String::class.java}"
            )
    }
    /**
     * Same lazy lookup for the type: it reads the Serializable that newInstance put, and a missing
     * or differently typed value throws.
     */
    private val currentInfoType by lazy {
        arguments?.get(EXTRA_PERSONAL_INFO_TYPE) as? ChangedInfoType
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_PERSONAL_INFO_TYPE\" from type ${ChangedInfoType::class.java}"
            )
    }

    /**
     * The proceed button is reactivated before any branch, so it comes back for every outcome. The
     * third flag is checked first and wins over the others: (true, "", true) redirects without any
     * dialog. The message in second is shown only when first is false.
     */
    private fun onCheckResult(result: Triple<Boolean, String, Boolean>) {
        binding.proceedBt.activate()
        when {
            result.third -> redirectToBlockedCard()
            !result.first -> activity?.showErrorDialog(body = result.second)
            else -> {
                when (currentInfoType) {
                    ChangedInfoType.PHONE -> showPhoneUpdatedSuccess()
                    ChangedInfoType.EMAIL -> showEmailUpdatedSuccess()
                }
            }
        }
    }

    private fun setupObservables() {
        // Uses the fragment as lifecycle owner; each emission runs onCheckResult, including a
        // value LiveData already holds when observation starts.
        viewModel.newPersonalInfo.observe(this) { onCheckResult(it) }
    }

    /**
     * An email change ends the session. The button clears it through the view model, then opens
     * the activity named in the string with stack-clearing flags and finishes the calling
     * activity.
     */
    private fun showEmailUpdatedSuccess() {
        activity?.let {
            it.showDialog(
                title = getString(R.string.email_changed_dialog_title),
                body = getString(R.string.email_changed_dialog_body),
                primaryButtonText = getString(R.string.btn_understood),
                primaryButtonListener = {
                    viewModel.clearUserSession()
                    startActivityByName(
                        "br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity",
                        shouldClearStack = true,
                        shouldFinishCallingActivity = true
                    )
                }
            )
        }
    }

    /**
     * A phone change keeps the session and returns to the activity named in the string, with the
     * clear-stack and clear-top flags set.
     */
    private fun showPhoneUpdatedSuccess() {
        activity?.let {
            it.showSuccessDialog(
                title = getString(R.string.phone_changed_dialog_title),
                bodyText = getString(R.string.phone_changed_dialog_body),
                listener = {
                    startActivityByName(
                        "br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ProfileDataActivity",
                        shouldClearStack = true,
                        shouldClearTop = true
                    )
                }
            )
        }
    }

    // region overrides

    override fun getTitleAndBody(): Pair<String, String> =
        Pair(
            getString(R.string.personal_info_card_password_title),
            getString(R.string.personal_info_card_password_body)
        )

    /**
     * The observer is added after super.initView, once for each call to this method.
     */
    override fun initView() {
        super.initView()
        setupObservables()
    }

    /**
     * currentProfileData holds the new phone or email from newInstance. The result does not return
     * here; it arrives through newPersonalInfo.
     */
    override fun onProceedClick(password: String) {
        when (currentInfoType) {
            ChangedInfoType.PHONE -> viewModel.editPhone(currentProfileData, password)
            ChangedInfoType.EMAIL -> viewModel.editEmail(currentProfileData, password)
        }
    }

    // endregion

    companion object {
        private const val EXTRA_PERSONAL_INFO_DATA = "extra_personal_info_data"
        private const val EXTRA_PERSONAL_INFO_TYPE = "extra_personal_info_type"

        /**
         * Both keys must be set here, or the lazy readers above throw on first access.
         */
        fun newInstance(
            infoToUpdate: String,
            infoType: ChangedInfoType
        ): PersonalInfoCardPasswordFragment =
            PersonalInfoCardPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PERSONAL_INFO_DATA, infoToUpdate)
                    putSerializable(EXTRA_PERSONAL_INFO_TYPE, infoType)
                }
            }
    }
}
