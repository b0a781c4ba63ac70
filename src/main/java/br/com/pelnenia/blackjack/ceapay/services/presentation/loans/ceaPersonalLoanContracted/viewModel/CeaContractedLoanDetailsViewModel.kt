/*
 * Fetches insurance details for a contracted loan and shows the outcome to observers through a
 * single LiveData pair. Each call to getInsuranceDetails starts a coroutine in the view model's
 * scope and asks the use case for the details. It then posts either the entity or an error
 * message.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.CeaLoanInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CeaContractedLoanDetailsViewModel(private val useCase: LoansUseCase) : BaseViewModel() {

    /**
     * The first slot carries the entity on success and the second the error message on failure.
     * Each result fills one slot and leaves the other null.
     */
    private val _onInsuranceDetails = MutableLiveData< Pair<CeaLoanInsuranceDataEntity?, String?>>()
    val onInsuranceDetails : LiveData< Pair<CeaLoanInsuranceDataEntity?, String?>> = _onInsuranceDetails

    /**
     * Returns the launched Job so callers can cancel or join it. Repeated calls each start a
     * separate request.
     */
    fun getInsuranceDetails(insuranceCode: String): Job = launch {
        useCase.getContractedLoanInsuranceDetails(insuranceCode).onError {
            // postValue hands the value to the main thread, so if several posts come close
            // together, observers may see only the latest pair.
            _onInsuranceDetails.postValue(Pair(null,it.errorMessage))
        }.onSuccess {
            _onInsuranceDetails.postValue(Pair(it,null))
        }
    }

}
