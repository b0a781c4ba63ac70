/*
 * Loads the card list through the repository and exposes only the enabled cards as LiveData,
 * reporting progress through changeUiStatus from the base class. getCards starts the flow. Without
 * a cardCpf it calls actionGoToWebView at once. Otherwise it sets LOADING, fetches on
 * viewModelScope and passes the result to handleResponse. On success it publishes the filtered
 * list and SUCCESS, and an empty filtered list also falls back to actionGoToWebView. Errors become
 * SESSION_EXPIRED or ERROR.
 */
package com.cysario.appcea.refactoring.feature.card

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success

import com.cysario.appcea.refactoring.feature.card.api.CardCpf
import com.cysario.appcea.refactoring.feature.card.api.CardRepositoryV2
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.CardMapper

import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class CardListViewModel(
    private val repository: CardRepositoryV2,
    private val cardCpf: CardCpf?,
    val actionGoToWebView: () -> Unit = {}
) : CardBaseViewModel() {

    // Written only by setSuccess, so it keeps its previous list when a later load fails or finds
    // no enabled card.
    private val _cardList: MutableLiveData<List<CardMapper>> = MutableLiveData()
    val cardList: LiveData<List<CardMapper>>
        get() = _cardList

    private fun handleResponse(response: DataResult<CardListMapper>) {
        // A Loading result needs no action here, since getCards already set LOADING before
        // starting the request.
        when(response) {
            is Success -> setSuccess(response.data)
            is br.com.pelnenia.appb2c.data.repository.model.Error -> setError(response.exception)
            is Loading -> Unit
        }
    }

    private fun setError(exception: Throwable?) {
        // A message of "440" means the session expired; anything else, including non-numeric messages, is a generic error
        val error = try {
            // Elvis binds tighter than ==, so a null exception or message compares 0 with 440 and
            // ends as ERROR.
            when(exception?.message?.toInt() ?: 0 == 440) {
                true -> RequestStatus.SESSION_EXPIRED
                false -> null
            }
        } catch (error: Throwable) {
            null
        }

        changeUiStatus(error ?: RequestStatus.ERROR)
    }

    private fun setSuccess(cardListMapper: CardListMapper) {
        // Disabled cards are dropped before the emptiness check, so a list holding only disabled
        // cards also leads to actionGoToWebView.
        val cards = cardListMapper.cards.filter { it.isEnable }
        if (cards.isNotEmpty()) {
            _cardList.value = cards
            changeUiStatus(RequestStatus.SUCCESS)
        } else {
            actionGoToWebView()
        }
    }

    fun getCards() {
        cardCpf?.let { cardCpf ->
            changeUiStatus(RequestStatus.LOADING)
            // The suspending repository call runs in viewModelScope, so it is cancelled when the
            // ViewModel is cleared and its result is then never handled.
            viewModelScope.launch {
                handleResponse(
                    response = repository.getCard(cardCpf)
                )
            }
        } ?: actionGoToWebView()
    }
}
