/*
 * Lets the user enter a new phone number in the shared contact-change screen. The overridden
 * properties give the base its button text, hint, phone mask, validation pattern and input type,
 * and the base calls back into validation and subscription. checkTypedPhone checks the typed
 * number first. Only a valid number that is not already set goes on to editPhone with the token,
 * and that result reaches the base's onCheckResult.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangedInfoType
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.PersonalInfoCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.base.BaseChangeContactDataFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.CELLPHONE_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.CELLPHONE_PATTERN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

class ChangePersonalContactDataPhoneFragment : BaseChangeContactDataFragment<PersonalInfoCardPasswordViewModel>() {

    companion object {
        /**
         * The token is stored under "extra_token" and is later sent along with the new number in
         * editPhone.
         */
        fun newInstance(token: String) = ChangePersonalContactDataPhoneFragment().apply {
            arguments = Bundle().apply {
                putString("extra_token", token)
            }
        }
    }

    override val buttonText get() = getString(R.string.user_data_profile_button_text)
    override val hints get() = getString(R.string.user_data_profile_phone_hint) to String.EMPTY
    override val errorMessage get() = String.EMPTY
    override val inputMask: String get() = String.CELLPHONE_MASK
    override val validationRegex: String get() = String.CELLPHONE_PATTERN
    override val changedInfoType get() = ChangedInfoType.PHONE
    override val inputType: Int get() = CEATextField.PHONE_NUMBER_INPUT_TYPE


    override fun callViewModelValidation() {
        // A null field text is sent as an empty string, so the check still runs.
        viewModel.checkTypedPhone(binding.etNewData.text ?: "")
    }

    override fun subscribeToLiveData() {
        viewModel.phoneValidation.observe(this, ::onPhoneValidation)
        // The result of the change is handled by the base screen
        viewModel.newPersonalInfo.observe(this) { onCheckResult(it) }
    }

    /**
     * first means the number is valid, second means it is already set, and third holds the
     * message. For example, (true, false, "") starts the edit, while (true, true, msg) shows the
     * already-set dialog.
     */
    private fun onPhoneValidation(result: Triple<Boolean, Boolean, String>) {
        with(binding) {
            btAdvance.activate()
        }?.also {
            when {
                !result.first -> activity?.showErrorDialog(body = result.third)
                result.first && result.second -> activity?.showErrorDialog(
                    title = R.string.user_data_profile_phone_already_set_title,
                    body = result.third,
                    buttonText = R.string.user_data_profile_phone_already_set_button
                )
                result.first && !result.second -> editPhone()
                else -> activity?.showErrorDialog()
            }
        }
    }

    private fun editPhone() {
        with(binding) {
            // The button is put in a loading state before the request is sent.
            btAdvance.setStatus(CEAButton.LOADING)
        }?.also {
            viewModel.editPhone(binding.etNewData.text ?: "", token)
        }
    }

}
