/*
 * Runs an insurance cancellation through the use case on a coroutine and reports it through two
 * LiveData streams: a loader flag and a result pair. On success the pair holds the response with a
 * null message. On error it holds a null response with the error message.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.cancel.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsuranceCancelResponseEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsurancesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CancelInsuranceViewModel(
    private val insuranceUseCaseImpl: InsurancesUseCase
):BaseViewModel() {

    private val _cancelInsuranceResponse = MutableLiveData<Pair<InsuranceCancelResponseEntity?, String?>>()
    val cancelInsuranceResponse: LiveData<Pair<InsuranceCancelResponseEntity?, String?>>
        get() = _cancelInsuranceResponse

    private val _toggleLoader = MutableLiveData<Boolean>()
    val toggleLoader: LiveData<Boolean>
        get() = _toggleLoader

    /**
     * id defaults to null and is passed unchanged to the use case. The returned Job lets the
     * caller cancel or wait for the request.
     */
    fun cancelInsurance(code: String, id: String? = null): Job = launch {
        // postValue is used so these updates work from whatever thread the coroutine runs on.
        _toggleLoader.postValue(true)
        insuranceUseCaseImpl.cancelInsurance(code, id).onError {
            _toggleLoader.postValue(false)
            // If the error carries no ceaError, both sides of the pair are null.
            _cancelInsuranceResponse.postValue(Pair(null, it.ceaError?.errorMessage))
        }.onSuccess {
            _toggleLoader.postValue(false)
            _cancelInsuranceResponse.postValue(Pair(it, null))
        }
    }
}
