/*
 * Loads loan offers and contracted loans through the use case inside coroutines and posts each
 * outcome to LiveData for observers. The two loads are independent, and each call replaces the
 * previous value.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.ContractedLoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase
import kotlinx.coroutines.launch

class LoansViewModel(
    private val useCase: LoansUseCase
) : BaseViewModel() {

    /**
     * The first value holds the error message and the second holds the loan list, so an error
     * posts (message, null) and a success posts (null, loans).
     */
    private val _availableLoans = MutableLiveData<Pair<String?, List<LoanDataEntity>?>>()
    val availableLoans: LiveData<Pair<String?, List<LoanDataEntity>?>> = _availableLoans

    /**
     * Null is posted when the load fails, and the error message is dropped.
     */
    private val _contractedLoans = MutableLiveData<ContractedLoanDataEntity?>()
    val contractedLoans: LiveData<ContractedLoanDataEntity?> = _contractedLoans

    fun loadAvailableLoans() {
        // postValue is used because this block may run off the main thread. Posts made in quick
        // succession can merge, so observers may see only the last one.
        launch {
            useCase.getAvailableLoans().onError {
                _availableLoans.postValue(Pair(it.errorMessage, null))
            }.onSuccess { loans ->
                _availableLoans.postValue(Pair(null, loans))
            }
        }
    }

    fun loadContractedLoans() {
        launch {
            useCase.getContractedLoans().onError {
                _contractedLoans.postValue(null)
            }.onSuccess { contractedLoans ->
                _contractedLoans.postValue(contractedLoans)
            }
        }
    }
}
