/*
 * Loads the reasons a user can give for cancelling an insurance and sends the chosen reason
 * through the injected use case, publishing each outcome through LiveData. Each public method
 * launches a coroutine, raises the loading flag and lowers it again on both success and error. A
 * null message means success.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelInsuranceReason
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelReasonEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsurancesUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CancelInsuranceFeedbackViewModel(
    private val insuranceUseCase: InsurancesUseCase
) : BaseViewModel() {

    /**
     * Holds either the reasons with a null message, or null reasons with an error message; the
     * message is empty when the error carries none.
     */
    private val _cancelReasonsLiveData = MutableLiveData<Pair<List<CancelReasonEntity>?, String?>>()
    val cancelReasonsLiveData: LiveData<Pair<List<CancelReasonEntity>?, String?>>
        get() = _cancelReasonsLiveData

    /**
     * Null means the submission succeeded; a non-null string, possibly empty, is the error
     * message.
     */
    private val _sendReasonsLiveData = MutableLiveData<String?>()
    val sendReasonsLiveData: LiveData<String?>
        get() = _sendReasonsLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    fun getCancelReasons(): Job = launch {
        // postValue hands the update to the main thread, so this works whichever dispatcher the
        // coroutine runs on.
        _loadingLiveData.postValue(true)
        insuranceUseCase.getCancelReasons()
            .onError { error ->
                _cancelReasonsLiveData.postValue(Pair(null, error.ceaError?.errorMessage ?: ""))
                _loadingLiveData.postValue(false)
            }
            .onSuccess {
                _loadingLiveData.postValue(false)
                _cancelReasonsLiveData.postValue(Pair(it, null))
            }
    }

    fun sendCancelReasons(
        insuranceName: String,
        cancelReason: String = String.EMPTY,
        cancelDescription: String = String.EMPTY
    ): Job = launch {
        _loadingLiveData.postValue(true)
        // Records whether the user gave any input. With both defaults left empty, as in
        // sendCancelReasons(name), this is false and the request is still sent.
        val containsData = (cancelReason.isNotEmpty() || cancelDescription.isNotEmpty())
        val cancelInsuranceReason = CancelInsuranceReason(cancelReason, cancelDescription, containsData)
        insuranceUseCase.sendCancelReasons(insuranceName, cancelInsuranceReason)
            .onError { error ->
                _sendReasonsLiveData.postValue(error.ceaError?.errorMessage ?: "")
                _loadingLiveData.postValue(false)
            }
            .onSuccess {
                _sendReasonsLiveData.postValue(null)
                _loadingLiveData.postValue(false)
            }
    }
}
