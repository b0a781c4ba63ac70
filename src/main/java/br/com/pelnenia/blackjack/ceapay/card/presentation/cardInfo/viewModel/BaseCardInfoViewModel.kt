/*
 * Runs two card operations through CardUseCase and publishes their outcomes as LiveData: a token
 * check that unlocks card data, and dynamic CVV generation. doCheckTokenForCardData sends both
 * outcomes through updateCardCheckDataWith, which always posts the check status and posts card
 * data only when a response is present. generateCvv posts a pair with the CVV response in its
 * first slot and the error message in its second. Subclasses read the underscored mutable fields
 * directly.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.blackjack.ceapay.card.data.entity.CvvEntityResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.GenerateCvvEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.TokenCheckEntity
import br.com.pelnenia.blackjack.ceapay.card.domain.usecase.CardUseCase
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.core.extensions.toTriple
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAError
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseCardInfoViewModel(
    private val useCase: CardUseCase,
) : BaseUnicoCheckViewModel() {
    val _dynamicCvv: MutableLiveData<Pair<CvvEntityResponse?, String?>> = MutableLiveData()
    val dynamicCvv: LiveData<Pair<CvvEntityResponse?, String?>> = _dynamicCvv
    val _cardData: MutableLiveData<PasswordResponse> = MutableLiveData()
    val cardData: LiveData<PasswordResponse> = _cardData
    /**
     * Filled by updateCardCheckDataWith from the success flag, the error message and the
     * too-many-tries flag.
     */
    val _checkPassword: MutableLiveData<Triple<Boolean, String?, Boolean>> =
        MutableLiveData()
    val checkPassword: LiveData<Triple<Boolean, String?, Boolean>> = _checkPassword

    private fun updateCardCheckDataWith(
        isSuccess: Boolean = false,
        response: PasswordResponse? = null,
        errorMessage: String? = String.EMPTY,
        isCardBlockedByTooManyTries: Boolean = false,
    ) {
        // postValue is used because callers run inside coroutines; toTriple turns the nested pair
        // ((success, message), blocked) into the Triple type that _checkPassword holds.
        _checkPassword.postValue((isSuccess to errorMessage to isCardBlockedByTooManyTries).toTriple())
        // A failed check passes no response, so the previous cardData value is kept.
        response?.let {
            _cardData.postValue(it)
        }
    }

    /**
     * Returns the Job so the caller can cancel or join the check.
     */
    fun doCheckTokenForCardData(token: String): Job =
        launch {
            useCase
                .checkCardWithToken(TokenCheckEntity(token))
                .onError { exception ->
                    updateCardCheckDataWith(
                        errorMessage = exception.errorMessage,
                        isCardBlockedByTooManyTries = exception.ceaError?.getErrorType() == CEAError.ErrorType.TOO_MANY_TRIES,
                    )
                }.onSuccess { response ->
                    updateCardCheckDataWith(
                        isSuccess = true,
                        response = response,
                    )
                }
        }

    fun generateCvv(
        token: String?,
    ) {
        // Runs in viewModelScope and returns no Job, unlike the token check.
        viewModelScope.launch {
            useCase
                .generateCvv(GenerateCvvEntity(token = token))
                .onError { exception ->
                    _dynamicCvv.postValue(null to exception.errorMessage)
                }.onSuccess {
                    // On success the second slot is null and on error the first is null, so
                    // observers can tell the outcome by which slot is empty.
                    _dynamicCvv.postValue(it to null)
                }
        }
    }
}
