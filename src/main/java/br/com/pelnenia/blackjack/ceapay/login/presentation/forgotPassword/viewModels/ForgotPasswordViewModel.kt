/*
 * Keeps a CPF and a new password as one pair in LiveData and sends them with an access key to the
 * reset-password use case. updateCPF and setPass each replace one half of the pair. resetPass
 * reads both halves at the moment it is called and reports the outcome on passwordChanged.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials.ResetPassUseCase
import br.com.pelnenia.blackjack.ceapay.security.extensions.onResult
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unmasked
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(private val passUseCase: ResetPassUseCase) : BaseViewModel() {

    internal val _passwordChanged = SingleLiveEvent<Pair<Boolean, String>>()
    val passwordChanged: SingleLiveEvent<Pair<Boolean, String>> get() = _passwordChanged

    private val _loginPass = MutableLiveData<Pair<String, String>>(String.EMPTY to String.EMPTY)
    val loginPass: LiveData<Pair<String, String>> get() = _loginPass

    /**
     * Gives the unmasked CPF held in the pair, or an empty string while the pair has no value.
     */
    val cpf get() = _loginPass.value?.first ?: ""

    fun resetPass(accessKey: String) {
        val cpf = _loginPass.value?.first ?: ""
        val pass = _loginPass.value?.second ?: ""
        // Runs in viewModelScope, so the reset call is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            passUseCase.resetPass(accessKey, cpf, pass)
                .onError {
                    // A failure reports false together with the error value, while a success
                    // reports true alone.
                    _passwordChanged.onResult(false, it)
                }
                .onSuccess { _passwordChanged.onResult(true) }
        }
    }

    fun setPass(pass: String) {
        // postValue takes effect later on the main thread, so a cpf or resetPass read straight
        // after this call can still see the old password.
        _loginPass.postValue(loginPass.value?.copy(second = pass))
    }

    fun updateCPF(typedCPF: String) {
        // Falls back to an empty pair when there is no value yet, so the CPF can still be stored.
        _loginPass.postValue((_loginPass.value ?: (String.EMPTY to String.EMPTY)).run {
            copy(first = typedCPF.unmasked)
        })
    }

}
