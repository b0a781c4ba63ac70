/*
 * Runs the card-check screen. It blocks or unblocks the card through the use case and reports
 * every outcome on one LiveData. It also loads the logged-in user's name before fetching remote
 * config. Each action runs as a coroutine Job and posts its result. The name is then read as a
 * plain String once isConfigFetched fires.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.card.data.entity.UnlockCardEntity
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.viewModel.BaseCardInfoViewModel
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.core.providers.firebase.Firebase
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.CardStatus
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShowCardViewModel(
    private val useCase: CardUseCase
) : BaseCardInfoViewModel(useCase) {

    private val _userName = SingleLiveEvent<String>()
    /**
     * Returns the last posted name. Before any post, and after a failed lookup, it is an empty
     * string.
     */
    val userName: String get() = _userName.value ?: ""

    /**
     * Holds a success flag, an error message and the status the card had before the request. The
     * message is empty on success or when the error has none. For example, a failed block posts
     * (false, message, UNBLOCKED).
     */
    private val _blockOrUnblockCard = MutableLiveData<Triple<Boolean, String, CardStatus>>()
    val blockOrUnblockCard: LiveData<Triple<Boolean, String, CardStatus>>
        get() = _blockOrUnblockCard

    private val _isConfigFetched = MutableLiveData<Unit>()
    val isConfigFetched: LiveData<Unit>
        get() = _isConfigFetched

    /**
     * Always true, whatever the fetched config holds.
     */
    val shouldShowDynamicCVV: Boolean
        get() = true

    /**
     * The returned Job lets the caller cancel or wait for the request.
     */
    fun blockCard(): Job = launch {
        useCase.blockCard()
            .onError {
                _blockOrUnblockCard.postValue(
                    (false to (it.ceaError?.errorMessage ?: "") to CardStatus.UNBLOCKED).toTriple()
                )
            }
            .onSuccess {
                _blockOrUnblockCard.postValue(
                    (true to String.EMPTY to CardStatus.UNBLOCKED).toTriple()
                )
            }
    }

    /**
     * The token is wrapped in UnlockCardEntity for the use case. Both outcomes are tagged BLOCKED,
     * the status before unblocking.
     */
    fun unblockCard(token: String): Job = launch {
        useCase.unblockCard(UnlockCardEntity(token))
            .onError {
                _blockOrUnblockCard.postValue(
                    (false to (it.ceaError?.errorMessage ?: "") to CardStatus.BLOCKED).toTriple()
                )
            }
            .onSuccess {
                _blockOrUnblockCard.postValue(
                    (true to String.EMPTY to CardStatus.BLOCKED).toTriple()
                )
            }
    }

    /**
     * The config is fetched once the name lookup has posted, so userName is set before
     * isConfigFetched arrives.
     */
    fun fetchConfig() {
        launch {
            useCase.getLoggedUserName()
                .onError { _userName.postValue(String.EMPTY) }
                .onSuccess { _userName.postValue(it) }
            // Runs after the name lookup ends, whether it failed or succeeded. isConfigFetched
            // carries only the signal, no data.
            Firebase.remoteConfig.fetchConfig {
                _isConfigFetched.postValue(Unit)
            }
        }
    }
}
