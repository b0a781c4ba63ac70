/*
 * Runs SMS token requests and code validation for one named flow. sendInitialCode stores the flow
 * and a navigation callback, clears the wait counter and requests a token. validateCode then
 * checks a typed code against that same stored flow, so it relies on sendInitialCode having run
 * first. Results reach the base class's observable fields. A response that carries a status
 * becomes an error that pairs its message with an action navigating by the status value.
 */
package br.com.pelnenia.blackjack.ceapay.common.sms.presentation.viewModel

import br.com.pelnenia.blackjack.ceapay.common.sms.base.BaseSMSValidationViewModel
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenAndValidationResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCase
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THIRTY_SECONDS_IN_MILLIS
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import kotlinx.coroutines.launch

class SMSRedirectionsViewModel(private val useCase: SMSTokenUseCase) : BaseSMSValidationViewModel() {
    override val TAG: String
        get() = javaClass.simpleName
    private var redirectionsFlow = String.EMPTY
    var navigator: (String) -> Unit = {}

    override fun requestNewSMSCode() {
        launch {
            _onLoading.postValue(true)
            useCase.requestNewToken(redirectionsFlow)
                .onError { error ->
                    onError(error)
                    // A failed request still starts a countdown, built from a response with a
                    // thirty-second expiration time.
                    beginCountdown(
                        SMSTokenResponse(expirationTime = Long.THIRTY_SECONDS_IN_MILLIS)
                    )
                }
                .onSuccess { responseToken ->
                    _onLoading.postValue(false)
                    when {
                        // A response without a status only starts the countdown. Any status, even
                        // on a successful call, is reported through handlePossibleError.
                        responseToken.hasStatus.not() -> {
                            beginCountdown(responseToken)
                        }
                        else -> handlePossibleError(response = responseToken)
                    }
                }
        }
    }

    fun handlePossibleError(response: SMSTokenAndValidationResponse) {
        _onError.postValue(
            response.message.orEmpty() to {
                // The action navigates only when a status is present, passing its value, or an
                // empty string if that value is null.
                if (response.hasStatus) navigator(response.status?.value.orEmpty())
            }
        )
    }

    fun sendInitialCode(
        currentFlow: String,
        whatToDoIfNavigationIsNeeded: (String) -> Unit = {}
    ) {
        redirectionsFlow = currentFlow
        navigator = whatToDoIfNavigationIsNeeded
        // The wait is reset to zero before each initial request.
        _secondsForNextRequest.postValue(Long.ZERO)
        requestNewSMSCode()
    }

    override fun validateCode(typedCode: String) {
        launch {
            useCase.validateToken(redirectionsFlow, typedCode)
                .onError { error -> onError(error) }
                .onSuccess { response ->
                    _onLoading.postValue(false)
                    when {
                        // A valid token wins first. Every invalid token reaches
                        // handlePossibleError, whether or not it has a status.
                        response.isValidToken -> _onCodeValidation.postValue(typedCode)
                        response.hasStatus -> handlePossibleError(response = response)
                        response.isValidToken.not() -> handlePossibleError(response = response)
                        else -> TAG
                    }
                }
        }
    }

}
