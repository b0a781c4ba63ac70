/*
 * Drives a statements screen through LiveData: months are fetched first, then one month's invoice,
 * then that invoice's listings. Each step launches a coroutine and publishes its result, or null
 * on failure. A shared loading flag is raised when each fetch starts and lowered by the error
 * handler, and by the listings fetch once it ends. Listings read the invoice stored by the
 * previous step, so getDataByMonth should succeed before getListingsWithInvoiceId runs. An
 * evaluation prompt fires once per set provider flag, and evaluations are sent without publishing
 * any outcome.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase.ReviewUseCase
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementMonths
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.useCases.StatementsUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingViewEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StatementsViewModel(
    private val useCase: StatementsUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val userDataProvider: UserDataProvider
) : BaseGetInvoiceViewModel() {

    private val _monthsLiveData = MutableLiveData<List<StatementMonths>>()
    private val _listingsLiveData = MutableLiveData<List<PostingViewEntity>>()
    private val _invoiceLiveData = MutableLiveData<StatementOpenInvoiceModel>()
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private val _showEvaluation = SingleLiveEvent<Unit>()

    val monthsLiveData: LiveData<List<StatementMonths>> = _monthsLiveData
    val invoiceLiveData: LiveData<StatementOpenInvoiceModel> = _invoiceLiveData
    val listingsLiveData: LiveData<List<PostingViewEntity>> = _listingsLiveData
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData
    val showEvaluation: SingleLiveEvent<Unit> = _showEvaluation

    private fun onAnyError() {
        _loadingLiveData.postValue(HIDE_LOADING)
    }

    fun checkForEvaluation() {
        if (userDataProvider.shouldAskForEvaluation) {
            // The flag is cleared before posting, so later calls do nothing until the provider's
            // flag is set true again.
            userDataProvider.shouldAskForEvaluation = false
            _showEvaluation.postValue(Unit)
        }
    }

    fun fetchMonths() {
        _loadingLiveData.postValue(SHOW_LOADING)

        launch {
            useCase.getMonths().onError {
                // A null value tells observers the month list could not be loaded; the invoice and
                // listings error branches follow the same rule.
                _monthsLiveData.postValue(null)
                onAnyError()
            }.onSuccess Success@{
                _monthsLiveData.postValue(it)
            }
        }
    }

    fun getDataByMonth(month: String) {
        _loadingLiveData.postValue(SHOW_LOADING)

        launch {
            useCase.getInvoiceByMonth(month).onError {
                _invoiceLiveData.postValue(null)
                onAnyError()
            }.onSuccess Success@{
                _invoiceLiveData.postValue(it)
            }
        }
    }

    fun getListingsWithInvoiceId() {
        _loadingLiveData.postValue(SHOW_LOADING)

        launch {
            // Uses the invoice posted by getDataByMonth; postValue applies later on the main
            // thread, so a value not yet dispatched is missed here. With no invoice, the sentinel
            // string is sent as the id.
            val invoiceId = _invoiceLiveData.value?.id ?: ERROR_INVOICE_DATA

            useCase.getListingsByInvoice(invoiceId).onError {
                _listingsLiveData.postValue(null)
                onAnyError()
            }.onSuccess Success@{
                // Each listing becomes its display entity, keeping the order returned by the use
                // case.
                val listings = it.map { listings -> listings.asPostingViewEntity() }

                _listingsLiveData.postValue(listings)
            }
            // Runs after either branch, so the loading flag is lowered on success too; on error it
            // is posted false twice.
            _loadingLiveData.postValue(HIDE_LOADING)
        }
    }

    /**
     * Returns the Job so callers can await or cancel the send; both outcome handlers are empty.
     */
    fun sendEvaluation(postEntity: ReviewPostEntity): Job =
        launch {
            reviewUseCase.sendEvaluation(postEntity).onError {}.onSuccess {}
        }

    companion object {
        const val SHOW_LOADING = true
        const val HIDE_LOADING = false
        const val ERROR_INVOICE_DATA = "#ERROR: Null InvoiceData"

        const val SUCCESS_SEND_EVALUATION = "#SUCCESS#EVAL"
    }
}
