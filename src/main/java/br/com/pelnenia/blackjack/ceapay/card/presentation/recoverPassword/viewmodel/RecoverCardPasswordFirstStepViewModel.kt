/*
 * Backs the first step of card password recovery: it keeps a new password and its confirmation,
 * turns them into a button status and asks for an email code. Each typed value is posted into its
 * own LiveData, and both are sources of isValid. A change in either reruns validate, which reads
 * both current values and posts ACTIVE or DISABLED. sendEmail reports its outcome through
 * sendMailCode as a success flag plus a message.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.coroutines.launch

class RecoverCardPasswordFirstStepViewModel(
    val useCase: CardUseCase
) : BaseViewModel() {
    companion object {
        /**
         * The lookahead demands four consecutive digits and .{4} fixes the length at four, so only
         * exactly four digits pass: "1234" matches, while "12345" and "12a4" do not.
         */
        val FOUR_DIGITS_ONLY = "^(?=.*[0-9]{4}).{4}$".toRegex()
    }

    private val _isValid = MediatorLiveData<Int>()
    val isValid: MediatorLiveData<Int> = _isValid

    private val _sendMailCode = MediatorLiveData<Pair<Boolean, String>>()
    val sendMailCode: MediatorLiveData<Pair<Boolean, String>> = _sendMailCode

    /**
     * Both start empty, so the first validation, run once isValid has an active observer, posts
     * DISABLED.
     */
    private val _password = MutableLiveData("")
    private val _confirmationPassword = MutableLiveData("")

    private val listOfLiveData = listOf(_password, _confirmationPassword)

    init {
        listOfLiveData.forEach { liveData ->
            isValid.addSource(liveData) { validate() }
        }
    }

    private fun isRuleApplied(): Boolean {
        val password = _password.value.orEmpty()
        val confirmationPassword = _confirmationPassword.value.orEmpty()

        // "1234"/"1234" yields ACTIVE; "1234"/"1235" or "12ab"/"12ab" yields DISABLED.
        if (password.contentEquals(confirmationPassword) &&
            FOUR_DIGITS_ONLY.matches(password) &&
            FOUR_DIGITS_ONLY.matches(confirmationPassword)
        ) return true

        return false
    }

    private fun validate() {
        if (isRuleApplied()) {
            isValid.postValue(CEAButton.ACTIVE)
        } else {
            isValid.postValue(CEAButton.DISABLED)
        }
    }

    fun onNewPasswordTyped(password: String): Boolean {
        _password.postValue(password)
        // This returns only this field's format, checked at once; whether it matches the
        // confirmation reaches observers later through isValid, because postValue applies the
        // value asynchronously.
        return password.matches(FOUR_DIGITS_ONLY)
    }

    fun onConfirmationPasswordTyped(confirmationPassword: String): Boolean {
        _confirmationPassword.postValue(confirmationPassword)
        return confirmationPassword.matches(FOUR_DIGITS_ONLY)
    }

    fun sendEmail() = launch {
        useCase.sendEmailCode()
            .onError { _sendMailCode.postValue(false to it.errorMessage) }
            .onSuccess { _sendMailCode.postValue(true to String.EMPTY) }
    }
}
