/*
 * Asks the loans use case to advance installments on, or cancel, a contracted loan, each inside
 * launch, and reports each outcome through its own LiveData. A null value means success and a
 * string carries the error message, so observers must read null as success.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase
import kotlinx.coroutines.launch

class CeaContractedLoanResumeViewModel(
    private val useCase: LoansUseCase
) : BaseViewModel() {

    private val _onCancelLoan = MutableLiveData<String?>()
    val onCancelLoan: LiveData<String?> = _onCancelLoan

    private val _onAdvanceLoan = MutableLiveData<String?>()
    val onAdvanceLoan: LiveData<String?> = _onAdvanceLoan

    /**
     * The installment count is passed on as given, with no range check here.
     */
    fun advanceInstallments(installments: Int, loanId: String) = launch {
        this@CeaContractedLoanResumeViewModel.useCase.advanceCeaLoanInstallments(installments, loanId).onError { error ->
            _onAdvanceLoan.postValue(error.errorMessage)
        }.onSuccess {
            // Posting null, not a message, is the success signal that observers of onAdvanceLoan
            // wait for.
            _onAdvanceLoan.postValue(null)
        }
    }

    fun cancelLoan(loanId: String) = launch {
        useCase.cancelCeaLoan(loanId).onError { error ->
            _onCancelLoan.postValue(error.errorMessage)
        }.onSuccess {
            _onCancelLoan.postValue(null)
        }
    }

}
