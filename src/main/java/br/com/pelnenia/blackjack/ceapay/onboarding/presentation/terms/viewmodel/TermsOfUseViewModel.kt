/*
 * Loads terms of use for an onboarding screen and exposes the terms, any failure and a loading
 * flag as read-only LiveData backed by private mutable holders. fetchTerms raises the loading
 * flag, then, inside a launched coroutine, passes the use case's stream through onError, onEach
 * and onSuccess, posting each emitted TermModel and clearing the flag on error or success.
 * acceptUseTerms writes into the inherited termsOfUse holder.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.usecase.TermsOfUseUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TermsOfUseViewModel(
    private val termsOfUseUseCase: TermsOfUseUseCase
) : TermsViewModel() {

    private val _data = MutableLiveData<TermModel>()
    private val _errorLiveData = MutableLiveData<Throwable>()
    private val _loadingStateLiveData = MutableLiveData<Boolean>()

    val data: LiveData<TermModel>
        get() = _data

    val errorLiveData: LiveData<Throwable>
        get() = _errorLiveData

    val loadingStateLiveData: LiveData<Boolean>
        get() = _loadingStateLiveData

    private fun error(throwable: Throwable) {
        _errorLiveData.postValue(throwable)
    }

    /**
     * The default of false lets the error and success handlers clear the flag with a bare call.
     */
    private fun loading(isLoading: Boolean = false) {
        _loadingStateLiveData.postValue(isLoading)
    }

    fun acceptUseTerms(isAccepted: Boolean) {
        termsOfUse.postValue(isAccepted)
    }

    fun fetchTerms(id: String = String.EMPTY) {
        loading(true)
        launch {
            termsOfUseUseCase
                .fetchTerms(id)
                .onError {
                    loading()
                    error(it)
                }
                .onEach {
                    _data.postValue(it)
                }
                .onSuccess { loading() }
        }

    }


}
