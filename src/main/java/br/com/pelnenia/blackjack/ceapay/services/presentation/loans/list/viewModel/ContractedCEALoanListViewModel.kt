/*
 * Fetches the details of one contracted loan through the use case and publishes the result as
 * LiveData, posting null when the use case reports an error.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractedDetails
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContractedCEALoanListViewModel(
    private val useCase: LoansUseCase
) : BaseViewModel() {

    /**
     * Only this class writes the details; observers get the read-only view below.
     */
    private val _contractedCEALoanDetails = MutableLiveData<CEAPersonalLoanContractedDetails>()
    val contractedCEALoanDetails: LiveData<CEAPersonalLoanContractedDetails> = _contractedCEALoanDetails

    /**
     * Runs in the base view model's coroutine scope and returns the Job so a caller can cancel or
     * await it. postValue allows posting from a background thread.
     */
    fun getContractedCEALoanDetails(loanId: String): Job = launch {
        useCase.getContractedCEALoanDetails(loanId)
            .onError { _contractedCEALoanDetails.postValue(null) }
            .onSuccess { value -> _contractedCEALoanDetails.postValue(value) }
    }

}
