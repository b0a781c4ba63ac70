/*
 * Drives the pre-login SMS check for one CPF. requestCode stores the CPF in preferences and asks
 * the use case for a token, starting a countdown whether the request succeeds or fails.
 * validateCode then sends that same stored CPF with the typed code and posts the result. Because
 * the CPF is read back from preferences on every use, requestCode has to run before validateCode.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.sms.viewModel

import br.com.pelnenia.blackjack.ceapay.common.sms.base.BaseSMSValidationViewModel
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCase
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THIRTY_SECONDS_IN_MILLIS
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getUnmasked
import kotlinx.coroutines.launch

class SMSPreLoginViewModel(
    private val useCase: SMSTokenUseCase,
    private val pref: PreferencesRepository
) : BaseSMSValidationViewModel() {

    /**
     * Reads and writes go straight to preferences under one key, with an empty string when nothing
     * is stored.
     */
    var cpf: String
        get() = pref.getString("user_cpf_secured_preference") ?: ""
        set(value) {
            pref.putString("user_cpf_secured_preference", value)
        }

    fun requestCode(cpf: String) {
        // Stored through the setter, so both later requests read this same value.
        this.cpf = cpf.getUnmasked()
        requestNewSMSCode()
    }

    override fun requestNewSMSCode() {
        launch {
            _onLoading.postValue(true)
            useCase.requestTokenForCPF(cpf)
                .onError {
                    onError(it)
                    // On failure, still start a 30-second countdown before a new request is allowed
                    beginCountdown(SMSTokenResponse(expirationTime = Long.THIRTY_SECONDS_IN_MILLIS))
                }
                .onSuccess {
                    _onLoading.postValue(false)
                    beginCountdown(it)
                }
        }
    }

    override fun validateCode(typedCode: String) {
        launch {
            useCase.validateTokenForCPF(cpf, typedCode)
                .onError {
                    // A failure posts (message, null) and a success posts (null, result), so
                    // observers can tell them apart by which side is null.
                    _verification.postValue(it.errorMessage to null)
                }
                .onSuccess {
                    _onLoading.postValue(false)
                    _verification.postValue(null to it)
                }
        }
    }

    override val TAG = "SMSPreLoginViewModel"
}
