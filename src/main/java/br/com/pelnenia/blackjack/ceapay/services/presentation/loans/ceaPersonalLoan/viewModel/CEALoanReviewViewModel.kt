/*
 * Backs the loan review screen with two requests, insurance and loan contract, run as coroutine
 * jobs through LoansUseCase. Each request sets the shared loader to true, calls the use case, and
 * clears the loader before posting its own outcome. On success the outcome is null; on error it is
 * the error message.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanInsuranceRequestEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixType
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for the personal loan review screen.
 */
class CEALoanReviewViewModel(private val useCase: LoansUseCase) : BaseUnicoCheckViewModel() {

    /**
     * Outcome of proceedWithLoan. Null means success; any string, even an empty one, means
     * failure.
     */
    private val _proceedLoan = MutableLiveData<String>()
    val proceedLoan: LiveData<String> = _proceedLoan

    /**
     * Outcome of proceedWithInsurance, using the same rule: null on success, a message string on
     * failure.
     */
    private val _proceedWithInsurance = MutableLiveData<String>()
    val proceedWithInsurance: LiveData<String> = _proceedWithInsurance

    /**
     * Shared by both requests. It is true from the start of a call until that call's error or
     * success branch runs.
     */
    private val _loaderLiveData = MutableLiveData<Boolean>()
    val loaderLiveData: LiveData<Boolean> = _loaderLiveData

    fun proceedWithInsurance(
        installmentsNumber: Int,
        loanValue: Double,
        insuranceValue: Double
    ): Job = launch {
        _loaderLiveData.postValue(true)
        useCase.proceedWithInsurance(
            LoanInsuranceRequestEntity(
                installmentsNumber,
                loanValue,
                insuranceValue
            )
        ).onError { error ->
            _loaderLiveData.postValue(false)
            // If ceaError or its message is missing, orEmpty posts "" so observers still see a
            // non-null failure value.
            _proceedWithInsurance.postValue(error.ceaError?.errorMessage.orEmpty())
        }.onSuccess {
            _loaderLiveData.postValue(false)
            // A null value here signals that the insurance request succeeded.
            _proceedWithInsurance.postValue(null)
        }
    }

    fun proceedWithLoan(
        transactionValue: Double?,
        parcelQuantity: Int?,
        dueDate: String?,
        token: String,
        pixType: PixType?,
        pixKey: String?,
        hireInsurance: Boolean
    ): Job = launch {
        _loaderLiveData.postValue(true)
        // The entity is built from positional arguments. A null pixType passes a null enum name
        // instead of failing.
        useCase.proceedWithLoan(
            CEAPersonalLoanContractEntity(
                transactionValue,
                parcelQuantity,
                dueDate,
                token,
                pixType?.pixEnumName,
                pixKey,
                hireInsurance
            )
        ).onError { error ->
            _loaderLiveData.postValue(false)
            _proceedLoan.postValue(error.ceaError?.errorMessage.orEmpty())
        }.onSuccess {
            _loaderLiveData.postValue(false)
            _proceedLoan.postValue(null)
        }
    }
}
