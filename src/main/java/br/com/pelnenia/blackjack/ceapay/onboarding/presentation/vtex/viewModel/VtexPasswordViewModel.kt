/*
 * Tracks a password and its confirmation, and republishes a button state whenever either one
 * changes. Both MutableLiveData fields are registered as sources of isValid, so every change to
 * either runs validate. The typed handlers post the new text and also return an immediate validity
 * flag that is computed from their argument. Separately, sendCodeToEmail calls the use case inside
 * a launched coroutine and reports the outcome through onSendCodeToEmail.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.model.VtexEmailEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.VtexUseCase
import br.com.pelnenia.blackjack.ceapay.security.extensions.onResult
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidPassword

import kotlinx.coroutines.launch

class VtexPasswordViewModel(private val vtexUseCase: VtexUseCase) : BaseViewModel(){

    val isValid = MediatorLiveData<Int>()

    private val listOfLiveData: List<MutableLiveData<String>>

    private val _password = MutableLiveData("")
    private val _confirmationPassword = MutableLiveData("")

    init {
        listOfLiveData = listOf(
            _password,
            _confirmationPassword
        )

        // map is used only for its side effect. addSource delivers changes only while isValid has
        // an active observer.
        listOfLiveData.map { isValid.addSource(it) { validate() } }
    }

    private fun isRuleApplied(): Boolean{
        // A null value is treated as an empty string, so the check simply fails rather than
        // throwing.
        val password = _password.value ?: ""
        val confirmationPassword = _confirmationPassword.value ?: ""

        return password.contentEquals(confirmationPassword) &&
                        password.isValidPassword() &&
                        confirmationPassword.isValidPassword()
    }

    // ACTIVE when both passwords match and are valid, DISABLED otherwise
    private fun validate(){
        if(isRuleApplied()){
            isValid.postValue(CEAButton.ACTIVE)
        } else {
            isValid.postValue(CEAButton.DISABLED)
        }
    }

    fun onConfirmationPasswordTyped(confirmationPassword: String): Boolean {
        // postValue updates the value later on the main thread, so the isValid update arrives
        // after this method has returned.
        _confirmationPassword.postValue(confirmationPassword)

        // _password.value reflects only posts that have already been dispatched, so a password
        // posted moments earlier may not be seen here yet.
        return confirmationPassword.isValidPassword() && _password.value == confirmationPassword
    }

    fun onNewPasswordTyped(password: String): Boolean {
        _password.postValue(password)

        return password.isValidPassword()
    }

    private val _onSendCodeToEmail = MutableLiveData<Pair<Boolean, String>>()
    val onSendCodeToEmail: LiveData<Pair<Boolean, String>> = _onSendCodeToEmail

    fun sendCodeToEmail(email: String) {
        launch {
            vtexUseCase
                .sendCodeToEmail(VtexEmailEntity(email))
                .onError { error ->
                    _onSendCodeToEmail.onResult(false, error)
                }
                .onSuccess {
                    _onSendCodeToEmail.onResult(true)
                }
        }
    }
}
