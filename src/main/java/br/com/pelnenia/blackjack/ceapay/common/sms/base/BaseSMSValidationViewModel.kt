package br.com.pelnenia.blackjack.ceapay.common.sms.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.SMSTokenResponse
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerifySmsEntity
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero

/**
 * Base view model responsible by the SMS OTP (One Time Password) flow.
 * This inherited view model must validate the code.
 *
 * Along with validation, this view model controls loading interaction block and error push.
 */
abstract class BaseSMSValidationViewModel : BaseViewModel() {

    /**
     * Tag expected for debug statements
     */
    abstract val TAG: String

    /**
     * Called when user presses button and requests a new sms code
     */
    abstract fun requestNewSMSCode()

    /**
     * Time until next request of sms send is enabled.
     */
    val _secondsForNextRequest = MutableLiveData(Long.ZERO)
    /**
     * Read-only view for observers. Updates go through _secondsForNextRequest.
     */
    val secondsForNextRequest: LiveData<Long> = _secondsForNextRequest

    /**
     * Message content of any errors during the request or response operation for this sms case.
     */
    val _onError = SingleLiveEvent<Pair<String?, () -> Unit>>()
    val onError = _onError

    /**
     * Expected interaction flag when backend flow is taking more time than expected.
     */
    val _onLoading = SingleLiveEvent<Boolean>()
    val onLoading = _onLoading

    /**
     * Success message content of a backend content (if any)
     */
    val _onCodeValidation = SingleLiveEvent<String>()
    val onCodeValidation = _onCodeValidation

    val _verification = SingleLiveEvent<Pair<String?, VerifySmsEntity?>>()
    val verification = _verification


    /**
     * A null expirationTime becomes 0, which still starts the fragment's timer. postValue allows
     * calls from a background thread.
     */
    fun beginCountdown(response: SMSTokenResponse) {
        response.expirationTime.orZero().let {
            _secondsForNextRequest.postValue(it)
        }
    }

    /**
     * Does nothing by default; inheritors perform the actual validation.
     */
    open fun validateCode(typedCode: String) { }

    fun onError(exception: CEAException){
        // Sends the message with a no-op action and clears the loader so the screen does not stay
        // blocked.
        _onError.postValue(exception.errorMessage to {  })
        _onLoading.postValue(false)
    }

}
