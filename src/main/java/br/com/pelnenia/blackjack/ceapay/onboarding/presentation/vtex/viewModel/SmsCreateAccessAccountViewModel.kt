/*
 * Requests an SMS verification code for a CPF and starts the resend countdown. requestCode stores
 * the CPF that later requestNewSMSCode calls reuse, so it must run first. Each request runs in a
 * coroutine and turns on loading. The countdown then gets the server's expiration on success, or a
 * fixed thirty-second fallback on failure.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel

import br.com.pelnenia.blackjack.ceapay.common.sms.base.BaseSMSValidationViewModel
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCase
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THIRTY_SECONDS_IN_MILLIS
import kotlinx.coroutines.launch

class SmsCreateAccessAccountViewModel(private val useCase: SMSTokenUseCase) :
    BaseSMSValidationViewModel() {
    /**
     * Stays empty until requestCode runs; every resend reads this value.
     */
    private var cpf: String = String.EMPTY

    fun requestCode(cpf: String) {
        this.cpf = cpf
        requestNewSMSCode()
    }

    override fun requestNewSMSCode() {
        launch {
            // Loading is cleared here only on success; the error branch leaves it to onError.
            _onLoading.postValue(true)

            useCase.requestTokenForCPF(cpf)
                .onError {
                    onError(it)

                    // On failure, still start a default countdown before a new code can be requested
                    beginCountdown(SMSTokenResponse(expirationTime = Long.THIRTY_SECONDS_IN_MILLIS))
                }
                .onSuccess {
                    // Loading is cleared before the countdown starts from the returned expiration
                    // time.
                    _onLoading.postValue(false)

                    beginCountdown(it)
                }
        }
    }

    override val TAG: String
        get() = "SmsCreateAccessAccountViewModel"
}
