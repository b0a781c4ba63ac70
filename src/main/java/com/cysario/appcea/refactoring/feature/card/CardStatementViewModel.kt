/*
 * Fetches the statement months for the card named by the fragment's navigation arguments. It
 * publishes the months and the support URLs through two separate LiveData fields. Status moves to
 * LOADING when the fetch starts and to ERROR on failure. A successful result sets no status of its
 * own, so only the two data fields change.
 */
package com.cysario.appcea.refactoring.feature.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.refactoring.feature.card.api.CardMonthId
import com.cysario.appcea.refactoring.feature.card.api.CardRepositoryV2
import com.cysario.appcea.refactoring.feature.card.domain.CardStatementMonth
import com.cysario.appcea.refactoring.feature.card.domain.CardStatementMonthsResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardStatementSupportUrls
import kotlinx.coroutines.launch

class CardStatementViewModel(
    private val repository: CardRepositoryV2,
    private val args: CardStatementFragmentArgs
) : CardBaseViewModel() {

    private val _cardMonths: MutableLiveData<List<CardStatementMonth>> = MutableLiveData()
    val cardMonths: LiveData<List<CardStatementMonth>> get() = _cardMonths

    private val _cardUrls: MutableLiveData<CardStatementSupportUrls> = MutableLiveData()
    val cardUrls: LiveData<CardStatementSupportUrls> get() = _cardUrls

    fun getStatementsMonths() {
        val cardId = args.cardId
        // LOADING is reported before the request id is built and the coroutine is launched.
        changeUiStatus(RequestStatus.LOADING)
        val id = CardMonthId(cardId, args.cardHash)

        viewModelScope.launch {
            handleResponse(repository.getStatementsMonths(id))
        }
    }

    private fun handleResponse(response: DataResult<CardStatementMonthsResponse>) {
        // Loading results are ignored; only Success and Error change state.
        when (response) {
            is Success -> {
                setSuccess(response.data)
            }
            is Error -> {
                setError()
            }
            is Loading -> Unit
        }
    }

    private fun setError() {
        changeUiStatus(RequestStatus.ERROR)
    }

    private fun setSuccess(response: CardStatementMonthsResponse) {
        // Null months leave the previous list untouched, while an empty list is published as is,
        // with no EMPTY status.
        response.months?.let {
            _cardMonths.value = it
        }

        // Months and URLs are handled independently, so a response may update one field and not
        // the other.
        response.supportUrl?.let {
            _cardUrls.value = it
        }
    }
}
