/*
 * Drives a card detail screen: getDetailCardInfo fetches card data and turns it into a UI status,
 * while getChallenge and answerChallenge gate access to the statement. Results go into private
 * MutableLiveData fields exposed as read-only LiveData, and screen actions go through the
 * constructor's callbacks, which default to no-ops. A correct challenge answer sets
 * isStatementAllowed to true and calls goToStatement. A challenge failure clears that permission,
 * calls observeError and posts a message to errorMessage.
 */
package com.cysario.appcea.refactoring.feature.card

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.card.api.Answer
import com.cysario.appcea.refactoring.feature.card.api.CardMonthId
import com.cysario.appcea.refactoring.feature.card.api.CardRepositoryV2
import com.cysario.appcea.refactoring.feature.card.data.CardInteractor
import com.cysario.appcea.refactoring.feature.card.domain.CardBrandEnum
import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import ela.cea.app.common.Response
import ela.cea.app.common.exceptions.UnknownErrorException
import ela.cea.app.common.exceptions.api.BadRequestException
import ela.cea.app.common.exceptions.api.InternetNotAvailableException
import kotlinx.coroutines.launch

/**
 * The four function parameters let the host screen react to events; any left out makes that event
 * do nothing.
 */
class CardDetailViewModel(
    val resources: Resources,
    private val repository: CardRepositoryV2,
    private val interactor: CardInteractor,
    private val args: CardDetailFragmentArgs,
    val verifyUser: () -> Unit = {},
    val showChallenge: () -> Unit = {},
    val observeError: () -> Unit = {},
    val goToStatement: () -> Unit = {}
) : CardBaseViewModel() {

    // Copied from the last loaded card's isAuthorized flag, with null read as false; it stays
    // false until a load succeeds.
    var isAutorized = false

    private val _cardInfo = MutableLiveData<CardInfoResponse>()
    private val _cardChallenge = MutableLiveData<ChallengeResponse>()
    private val _isStatementAllowed = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    // Loading is ignored because getDetailCardInfo sets LOADING before the request; an Error only
    // changes the status and leaves errorMessage untouched.
    private fun handleResponseCardInfo(response: DataResult<CardInfoResponse>) {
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

    private fun handleResponseChallenge(response: DataResult<ChallengeResponse>) {
        when (response) {
            is Success -> showChallengeData(response.data)
            is Error -> {
                allowUser(false)
                observeError()
                _errorMessage.postValue(response.message)
            }
            is Loading -> Unit
        }
    }

    private fun setError() {
        changeUiStatus(RequestStatus.ERROR)
    }

    // Any invoice gives SUCCESS; with none, it is ERROR if both the buy and withdrawal total
    // limits are null or blank, otherwise EMPTY. For example, no invoices and a withdrawal
    // totalLimit of "500" gives EMPTY.
    private fun setSuccess(cardInfo: CardInfoResponse) {
        _cardInfo.value = cardInfo
        isAutorized = cardInfo.isAuthorized ?: false
        if (cardInfo.invoices.isNullOrEmpty().not()) {
            changeUiStatus(RequestStatus.SUCCESS)
        } else {
            if (cardInfo.cardBuyLimit?.totalLimit.isNullOrBlank().and(cardInfo.withdrawalLimit?.totalLimit.isNullOrBlank())) {
                changeUiStatus(RequestStatus.ERROR)
            } else {
                changeUiStatus(RequestStatus.EMPTY)
            }
        }
    }

    private fun showChallengeData(challenge: ChallengeResponse) {
        _cardChallenge.value = challenge
        showChallenge()
    }

    val cardNumber: String
        get() = args.cardNumber

    // Sets value directly rather than calling postValue, so it must be called on the main thread.
    fun allowUser(isAllowed: Boolean) {
        _isStatementAllowed.value = isAllowed
    }

    val cardChallenge: LiveData<ChallengeResponse>
        get() = _cardChallenge

    val isStatementAllowed: LiveData<Boolean>
        get() = _isStatementAllowed

    val cardInfo: LiveData<CardInfoResponse>
        get() = _cardInfo

    val imageBrand: Drawable
        get() = CardBrandEnum.getNegativeLogo(args.cardBrand)

    fun getChallenge() {
        viewModelScope.launch {
            handleResponseChallenge(repository.getChallenge())
        }
    }

    // LOADING is set before the coroutine starts, so the screen shows progress even if the
    // response comes back at once.
    fun getDetailCardInfo() {
        val cardId = args.cardId
        changeUiStatus(RequestStatus.LOADING)
        val map = CardMonthId(cardId, args.cardHash)
        viewModelScope.launch {
            handleResponseCardInfo(repository.getCardInfo(map))
        }
    }

    // The first lambda passed to Response grants access and opens the statement, and the fourth
    // maps the exception; the two in between do nothing.
    fun answerChallenge(id: Answer, type: String) {
        viewModelScope.launch {
            interactor.postChallenge(
                id,
                type,
                Response(
                    {
                        allowUser(true)
                        goToStatement()
                    },
                    {},
                    {},
                    {
                        // Only a BadRequestException can supply its own message; every other
                        // exception, and a bad request without a message, falls back to the
                        // generic retry string.
                        val errorMessage = when (it) {
                            is InternetNotAvailableException -> resources.getString(R.string.internet_not_available_error)
                            is UnknownErrorException -> resources.getString(R.string.error_unknown_try_again)
                            is BadRequestException -> it.message ?: resources.getString(R.string.error_unknown_try_again)
                            else -> resources.getString(R.string.error_unknown_try_again)
                        }
                        // This follows the same failure order as handleResponseChallenge: clear
                        // the permission, notify the observer, then post the message.
                        allowUser(false)
                        observeError()
                        _errorMessage.postValue(errorMessage)
                    }
            ))
        }
    }

    // Only forwards to the verifyUser callback; no state here changes.
    fun checkUser() {
        verifyUser()
    }
}
