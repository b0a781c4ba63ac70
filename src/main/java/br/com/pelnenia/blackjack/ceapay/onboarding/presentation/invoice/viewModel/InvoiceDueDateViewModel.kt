/*
 * Loads invoice due days through the use case in a coroutine and exposes them as a read-only
 * LiveData list of InvoiceItem. A failed call is not surfaced as an error; InvoiceUtil's fixed
 * fallback list is posted instead.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.useCase.InvoiceDueDateUseCase
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.model.InvoiceItem
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.model.InvoiceUtil
import kotlinx.coroutines.launch

class InvoiceDueDateViewModel(
    private val invoiceDueDateUseCase: InvoiceDueDateUseCase
) : BaseViewModel() {

    private val _invoiceDueDates = MutableLiveData<List<InvoiceItem>>()
    val invoiceDueDates: LiveData<List<InvoiceItem>> = _invoiceDueDates

    fun getDueDates() {
        launch {
            val result = invoiceDueDateUseCase.getInvoiceDueDates()

            result.onError { _ ->
                _invoiceDueDates.postValue(InvoiceUtil.getPossiblesDates())
            }.onSuccess { dueDates ->
                _invoiceDueDates.postValue(with(InvoiceUtil) { dueDates.toInvoiceItem() })
            }
        }
    }
}
