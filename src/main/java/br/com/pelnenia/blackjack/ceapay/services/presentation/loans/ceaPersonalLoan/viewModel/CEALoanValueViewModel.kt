/*
 * Fetches loan insurance details and installment options for a chosen loan value from
 * LoansUseCase, and publishes each result through its own LiveData. Both requests drive one shared
 * loader LiveData: it is posted true before the call and false on either outcome, always before
 * the result itself is posted.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanInstallmentsEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceDetails
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CEALoanValueViewModel(private val loansUseCase: LoansUseCase) : BaseViewModel() {

    /**
     * Shared by both requests, so observers see one loading state for whichever call ran last.
     */
    private val _loaderLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loaderLiveData: LiveData<Boolean> = _loaderLiveData

    private val _installmentsOptions: MutableLiveData<CEAPersonalLoanInstallmentsEntity?> = MutableLiveData()
    val installmentsOptions: LiveData<CEAPersonalLoanInstallmentsEntity?> = _installmentsOptions
    private val _onLoanInsuranceDetails: MutableLiveData<LoanInsuranceDetails?> = MutableLiveData()
    val onLoanInsuranceDetails: LiveData<LoanInsuranceDetails?> = _onLoanInsuranceDetails

    /**
     * Returns the launched Job so the caller can cancel or await the request.
     */
    fun getLoanInsuranceDetails(loanValue: Double): Job = launch {
        _loaderLiveData.postValue(true)
        // On error, null is posted instead of leaving the old value, so observers receive a signal
        // and can treat null as a failure.
        loansUseCase.getLoanInsuranceDetails(loanValue).onError {
            _loaderLiveData.postValue(false)
            _onLoanInsuranceDetails.postValue(null)
        }.onSuccess {
            _loaderLiveData.postValue(false)
            _onLoanInsuranceDetails.postValue(it)
        }
    }

    /**
     * Same flow as getLoanInsuranceDetails, but the result goes to installmentsOptions.
     */
    fun getInstallmentsOptions(selectedValue: Double): Job = launch {
        _loaderLiveData.postValue(true)
        loansUseCase.getCeaLoanInstallmentsOptions(selectedValue).onError {
            _loaderLiveData.postValue(false)
            _installmentsOptions.postValue(null)
        }.onSuccess {
            _loaderLiveData.postValue(false)
            _installmentsOptions.postValue(it)
        }
    }
}
