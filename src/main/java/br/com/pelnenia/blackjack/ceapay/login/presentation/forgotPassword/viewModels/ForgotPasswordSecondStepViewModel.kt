/*
 * Validates a new password and its confirmation for the recovery flow. Each typed value is posted
 * into its own LiveData. The mediator isValid recomputes on any change and emits CEAButton.ACTIVE
 * only when both values are equal and both satisfy the password regex, otherwise DISABLED.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton

class ForgotPasswordSecondStepViewModel : BaseViewModel() {

    private val _password = MutableLiveData("")
    private val _confirmationPassword = MutableLiveData("")

    /**
     * Gets its first value only once observed. Both sources start as "", so that first emission is
     * DISABLED.
     */
    val isValid = MediatorLiveData<Int>()

    private val listOfLiveData = listOf(
        _password,
        _confirmationPassword
    )

    private fun isRuleApplied() : Boolean {
        val password = _password.value ?: ""
        val passwordConfirmation = _confirmationPassword.value ?: ""
        return  (
                password == passwordConfirmation &&
                        AT_LEAST_ONE_CAP_LETTER_ONE_LOWER_LETTER_ONE_NUMBER_MINIMUM_EIGHT_DIGITS.matches(password) &&
                        AT_LEAST_ONE_CAP_LETTER_ONE_LOWER_LETTER_ONE_NUMBER_MINIMUM_EIGHT_DIGITS.matches(passwordConfirmation)
                )
    }

    init {
        listOfLiveData.forEach {
            isValid.addSource(it) { validate() }
        }
    }

    private fun validate() {
        if (isRuleApplied()) {
            isValid.postValue(CEAButton.ACTIVE)
        } else {
            isValid.postValue(CEAButton.DISABLED)
        }
    }

    /**
     * The return reflects only this field's regex check and is computed synchronously. The posted
     * value reaches isValid later, on the main thread.
     */
    fun onNewPasswordTyped(password: String) : Boolean {
        _password.postValue(password)
        return AT_LEAST_ONE_CAP_LETTER_ONE_LOWER_LETTER_ONE_NUMBER_MINIMUM_EIGHT_DIGITS.matches(password)
    }

    fun onConfirmationPasswordTyped(confirmationPassword: String) : Boolean {
        _confirmationPassword.postValue(confirmationPassword)
        return AT_LEAST_ONE_CAP_LETTER_ONE_LOWER_LETTER_ONE_NUMBER_MINIMUM_EIGHT_DIGITS.matches(confirmationPassword)
    }

    companion object {
        /**
         * Needs at least one A-Z, one digit and one a-z, with a total length of 8 to 100. For
         * example, "Abcdefg1" passes, while "abcdefg1" fails for lack of a capital.
         */
        val AT_LEAST_ONE_CAP_LETTER_ONE_LOWER_LETTER_ONE_NUMBER_MINIMUM_EIGHT_DIGITS =
            Regex("^(?=.*([A-Z]){1,})(?=.*[0-9]{1,})(?=.*[a-z]{1,}).{8,100}\$")
    }
}
