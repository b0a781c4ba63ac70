/*
 * Fetches the installment options of an invoice for a given due date and exposes the outcome to
 * subclasses through LiveData. getInvoiceInstallments runs the use case in a coroutine and raises
 * a loader flag first. Whichever branch fires then lowers the flag and posts a result pair.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.useCases.StatementsUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.inject

abstract class BaseGetInvoiceViewModel : BaseViewModel() {

    /**
     * Resolved lazily through Koin on first use, so subclasses need no constructor argument for
     * it.
     */
    private val useCase by inject<StatementsUseCase>()

    private val _showInvoiceInstallmentsLoader = MutableLiveData<Boolean>()
    /**
     * First is the model on success and second is the error message on failure; the other side is
     * null in each case.
     */
    private val _invoiceInstallments =
        MutableLiveData<Pair<InvoiceInstallmentsModel?, String?>>()
    val invoiceInstallments: LiveData<Pair<InvoiceInstallmentsModel?, String?>> =
        _invoiceInstallments
    val showInvoiceInstallmentsLoader: LiveData<Boolean> = _showInvoiceInstallmentsLoader

    fun getInvoiceInstallments(dueDate: String) = launch {
        _showInvoiceInstallmentsLoader.postValue(true)
        useCase.getInvoiceInstallments(dueDate).onError { error ->
            _showInvoiceInstallmentsLoader.postValue(false)
            _invoiceInstallments.postValue(null to error.errorMessage)
        }.onSuccess {
            _showInvoiceInstallmentsLoader.postValue(false)
            _invoiceInstallments.postValue(it to null)
        }
    }
}
