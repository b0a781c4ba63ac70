/*
 * Loads the statements for one card on a coroutine and publishes only those flagged valid through
 * LiveData. The card is identified by three strings read from a Bundle. Progress is reported
 * through changeUiStatus from the base class, as LOADING, then ERROR, EMPTY or SUCCESS. The
 * invoice LiveData is independent of the fetch and changes only when setInvoice is called.
 */
package com.cysario.appcea.refactoring.feature.card

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.refactoring.feature.card.api.CardRepositoryV2
import com.cysario.appcea.refactoring.feature.card.api.CardStatementId
import com.cysario.appcea.refactoring.feature.card.domain.CardStatements
import com.cysario.appcea.refactoring.feature.card.domain.Invoice
import kotlinx.coroutines.launch

class CardStatementItemViewModel(
    private val repository: CardRepositoryV2,
    private val args: Bundle
) : CardBaseViewModel() {

    private val _cardStatements: MutableLiveData<List<CardStatements>> = MutableLiveData()
    val cardStatements: LiveData<List<CardStatements>> get() = _cardStatements

    private val _cardStatementInvoice: MutableLiveData<Invoice> = MutableLiveData()
    val cardStatementInvoice: LiveData<Invoice> get() = _cardStatementInvoice

    fun getStatements() {
        // LOADING is set before the launch, so observers see it while the repository call
        // suspends; the launch is tied to viewModelScope and is cancelled when the ViewModel is
        // cleared.
        changeUiStatus(RequestStatus.LOADING)

        viewModelScope.launch {
            // "cardId" is passed as is and may be null, while "id" and "cardhash" go through
            // toString(), so a missing key becomes the text "null" rather than null.
            handleResponse(
                repository.getStatements(
                    CardStatementId(
                        cardid = args.getString("cardId"),
                        id = args.getString("id").toString(),
                        cardhash = args.getString("cardhash").toString()
                    )
                )
            )
        }
    }

    private fun handleResponse(response: DataResult<List<CardStatements>>) {
        // A Loading result changes nothing, so the status stays at the LOADING set in
        // getStatements.
        when (response) {
            is Success -> setSuccess(response.data)
            is Error -> setError()
            is Loading -> Unit
        }
    }

    private fun setError() {
        changeUiStatus(RequestStatus.ERROR)
    }

    private fun setSuccess(cardStatements: List<CardStatements>) {
        val statements = cardStatements.filter { it.isValidStatement }

        // An empty list, or one with no valid entries (say 3 statements, none valid), reports
        // EMPTY and leaves any previously published list in place.
        if (statements.isEmpty()) {
            changeUiStatus(RequestStatus.EMPTY)
        } else {
            // The list is published before SUCCESS, so observers reacting to the status already
            // find the new data.
            _cardStatements.value = statements
            changeUiStatus(RequestStatus.SUCCESS)
        }
    }

    /**
     * Passing null clears the invoice that observers see.
     */
    fun setInvoice(invoice: Invoice?) {
        _cardStatementInvoice.value = invoice
    }
}
