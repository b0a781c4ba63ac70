/*
 * Drives the CPF login screen: it looks up the client's email for a CPF, checks whether the device
 * passes the security provider's check, clears the session and stores the CPF and email in
 * preferences. Lookup and device results reach the screen only through LiveData, which is posted
 * from coroutines started with launch.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.login.domain.model.VerificationByCPFModel
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials.LoginCPFUseCase
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login.LoginUseCase
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.SecurityProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginCPFViewModel(
    private val loginCPFUseCase: LoginCPFUseCase,
    private val pref: PreferencesRepository,
    private val securityProvider: SecurityProvider,
    private val loginUseCase: LoginUseCase
) : BaseViewModel() {

    /**
     * Both sides travel in one Pair. Each lookup sets one side, e.g. (model, null) on success.
     */
    private var _vTexVerificationLiveData = MutableLiveData<Pair<VerificationByCPFModel?, String?>?>()

    var vTexVerificationLiveData: LiveData<Pair<VerificationByCPFModel?, String?>?> =
        _vTexVerificationLiveData

    private val _deviceSupported = MutableLiveData<Boolean>()
    val deviceSupported: LiveData<Boolean> = _deviceSupported
    /**
     * With default arguments, each caller names only the side it has. postValue can be called from
     * a coroutine's thread.
     */
    private fun updateVerification(data: VerificationByCPFModel? = null, error: String? = null) {
        _vTexVerificationLiveData.postValue(data to error)
    }

    /**
     * An error without ceaError posts (null, null).
     */
    fun checkByEmail(textUnmasked: String): Job = launch {
        loginCPFUseCase.getEmailClientByCPF(textUnmasked) onError {
            updateVerification(error = it.ceaError?.errorMessage)
        } onSuccess {
            updateVerification(data = it)
        }
    }

    fun clearUserSession(){
        loginUseCase.clearSession()
    }

    /**
     * Any error from the check becomes false, and its reason is dropped.
     */
    fun isDeviceSupported() {
        launch {
            securityProvider.checkDeviceValidity() onError {
                _deviceSupported.postValue(false)
            } onSuccess {
                _deviceSupported.postValue(true)
            }
        }
    }

    fun setCPF(cpf: String){
        // Readers must use this same fixed key.
        pref.putString("user_cpf_secured_preference", cpf)
    }

    fun setEmail(email: String){
        pref.putString("user_email_secured_preference", email)
    }
}
