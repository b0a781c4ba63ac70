/*
 * Checks a referral code through the use case and reports the outcome as one-shot events, either a
 * validity flag with the server message or the error message of a failed request.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel

import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.ReferralsUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.utils.or

import kotlinx.coroutines.launch

class ReferralViewModel(private val useCase: ReferralsUseCase) : BaseViewModel() {

    /**
     * Each successful check emits a pair of validity and message, and a null message is sent as an
     * empty string.
     */
    private val _onCodeCheckResult = SingleLiveEvent<Pair<Boolean, String>>()
    val onCodeCheckResult: SingleLiveEvent<Pair<Boolean, String>> = _onCodeCheckResult

    /**
     * Carries only the error message of a failed request, kept apart from a code that came back
     * invalid.
     */
    private val _onCodeCheckNetworkError = SingleLiveEvent<String>()
    val onCodeCheckNetworkError: SingleLiveEvent<String> = _onCodeCheckNetworkError

    /**
     * Results are posted from the coroutine, so observers receive them asynchronously rather than
     * before this call returns.
     */
    fun validateReferralCode(referralCode: String) {
        launch {
            useCase.checkReferralCode(referralCode)
                .onError { error ->
                    _onCodeCheckNetworkError.postValue(error.errorMessage)
                }
                .onSuccess {
                    _onCodeCheckResult.postValue(it.isAValidCode or false to (it.message ?: ""))
                }
        }
    }

}
