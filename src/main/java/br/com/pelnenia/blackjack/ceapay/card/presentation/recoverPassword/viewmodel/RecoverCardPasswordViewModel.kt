/*
 * Keeps the password the user typed, sends it with a caller-supplied token to CardUseCase inside a
 * coroutine, and reports the outcome once through a single-fire event. Call setPass before
 * resetPassword, because the password is read when the request entity is built. userEmail reads
 * the saved email and masks it for display.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel

import br.com.pelnenia.blackjack.ceapay.card.data.entity.NewPasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.censorEmail
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecoverCardPasswordViewModel(
    val useCase: CardUseCase,
    private val preferences: PreferencesRepository
) : BaseViewModel() {

    var password: String = String.EMPTY

    /**
     * The Boolean is the success flag; the String carries the use case's error message on failure
     * and is empty on success.
     */
    private val _result = SingleLiveEvent<Pair<Boolean, String>>()
    val result: SingleLiveEvent<Pair<Boolean, String>> get() = _result

    val userEmail: String
        get() {
            // Read again on every access; a null stored value becomes an empty string before
            // censorEmail(true) is applied.
            val email = preferences.getString("user_email_secured_preference", String.EMPTY)
            return (email ?: "").censorEmail(true)
        }

    /**
     * The current password is copied into the entity here, so a later setPass call doesn't change
     * a request already sent.
     */
    fun resetPassword(token: String): Job = doResetPassword(NewPasswordEntity(token, password))

    private fun doResetPassword(entity: NewPasswordEntity): Job = launch {
        useCase.recoverPassword(entity).onError {
            _result.postValue(false to it.errorMessage)
        }.onSuccess {
            _result.postValue(true to String.EMPTY)
        }
    }

    fun setPass(password: String) {
        this.password = password
    }
}
