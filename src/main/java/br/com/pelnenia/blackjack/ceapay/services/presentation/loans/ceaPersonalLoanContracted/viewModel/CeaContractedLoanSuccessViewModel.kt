/*
 * Asks the home use case for the current invoice to pay and publishes the outcome through one
 * observable value.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.home.domain.useCases.HomeUseCase
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CeaContractedLoanSuccessViewModel(
    private val homeUseCase: HomeUseCase
) : BaseViewModel() {

    /**
     * On success the first slot holds the invoice and the second is null. On failure the first is
     * null and the second holds the error message.
     */
    private val _onLastInvoice = MutableLiveData<Pair<StatementOpenInvoiceModel?, String?>>()
    val onLastInvoice: LiveData<Pair<StatementOpenInvoiceModel?, String?>> = _onLastInvoice

    /**
     * Returns the launched Job so a caller can cancel or join it. postValue lets the result be set
     * off the main thread. The true argument is passed to the use case unchanged.
     */
    fun getLastInvoice(): Job = launch {
        homeUseCase.getCurrentInvoiceToPay(true)
            .onError { error -> _onLastInvoice.postValue(null to error.message) }
            .onSuccess { lastInvoice -> _onLastInvoice.postValue(lastInvoice to null) }
    }
}
