/*
 * Keeps the three password fields the user types (current, new and confirmation, in the
 * `passwords` Triple), recomputes a validity flag into `newPasswordIsValid`, and on
 * `changePassword` sends them through the use case when that flag is true. The outcome is posted
 * to `changedPassword`. Order matters: the flag is only posted from `checkPasswords`, and
 * `changePassword` does nothing until a true flag has reached the main thread.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.blackjack.ceapay.card.domain.model.toChangePasswordModel
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.viewModel.BaseCardInfoViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.core.extensions.allPresent
import br.com.pelnenia.blackjack.ceapay.security.extensions.onResult
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.comparePasswords
import kotlinx.coroutines.launch

class ChangeCardPasswordViewModel(private val useCase: CardUseCase) :
    BaseCardInfoViewModel(useCase) {

    private val _newPasswordIsValid = MutableLiveData<Boolean>()
    val newPasswordIsValid: LiveData<Boolean> = _newPasswordIsValid

    private val _changedPassword = MutableLiveData<Pair<Boolean, String>>()
    val changedPassword: LiveData<Pair<Boolean, String>> = _changedPassword

    /**
     * Starts as three nulls. The private setter means only the typed callbacks change it, each
     * replacing one slot through `copy`.
     */
    var passwords: Triple<String?, String?, String?> = (null to null to null).toTriple()
        private set

    /**
     * Failure passes its value to `onResult` along with false; success passes only true.
     */
    private suspend fun callChangePassword() {
        passwords.toChangePasswordModel().also { changePasswordModel ->
            useCase.changePassword(changePasswordModel)
                .onError {
                    _changedPassword.onResult(false, it)
                }.onSuccess {
                    _changedPassword.onResult(true)
                }
        }
    }

    private fun checkPasswords() {
        // Uses `postValue`, so the new flag lands on the main thread later. The flag is true only
        // when `allPresent` returns non-null and the new password compares against the
        // confirmation.
        _newPasswordIsValid.postValue(
            passwords.allPresent() != null &&
                    passwords.second comparePasswords passwords.third
        )
    }

    fun changePassword() {
        viewModelScope.launch {
            // A null value (no check posted yet) or false sends no request.
            newPasswordIsValid.value?.let { isValid ->
                if (isValid) callChangePassword()
            }
        }
    }

    /**
     * Compares the current password with the new one and returns the result to the caller. No
     * other method here uses it.
     */
    fun checkEqualityCurrentPassWithNewPass() =
        passwords.first comparePasswords passwords.second

    fun onConfirmationPasswordTyped(password: String?) {
        passwords = passwords.copy(third = password)
        checkPasswords()
    }

    fun onCurrentPasswordTyped(password: String?) {
        passwords = passwords.copy(first = password)
        // The flag is only rechecked once a confirmation exists. For example, typing the current
        // or new password while the confirmation is null leaves `newPasswordIsValid` unchanged.
        if (!passwords.third.isNullOrEmpty()) {
            checkPasswords()
        }
    }

    fun onNewPasswordTyped(password: String?) {
        passwords = passwords.copy(second = password)
        if (!passwords.third.isNullOrEmpty()) {
            checkPasswords()
        }
    }
}
