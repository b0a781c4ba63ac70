/*
 * Fetches an information screen for the page id each subclass supplies via the use case and
 * exposes the result as LiveData. requestScreenData sets the loading flag, posts an error message
 * or the loaded entity as a pair, then clears the flag.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import br.com.pelnenia.blackjack.ceapay.common.info.domain.usecase.GenericScreenInfoUseCase
import br.com.pelnenia.blackjack.ceapay.core.SingleLiveEvent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess

import kotlinx.coroutines.launch

abstract class GenericInfoBaseViewModel(
    val useCase: GenericScreenInfoUseCase
) : BaseViewModel() {

    private val _onLoading = MutableLiveData<Boolean>()
    val onLoading: LiveData<Boolean> = _onLoading

    /**
     * First holds the error message and second the entity; each post fills one side and leaves the
     * other null.
     */
    private val _screenData by lazy { SingleLiveEvent<Pair<String?, InformationScreenEntity?>>() }
    val screenData: SingleLiveEvent<Pair<String?, InformationScreenEntity?>> by lazy {
        _screenData
    }

    fun requestScreenData() = launch {
        _onLoading.postValue(true)
        // infoPageId is read when the request runs, so a subclass must have it ready before
        // calling requestScreenData.
        useCase.getScreenData(infoPageId).onError {
            _screenData.postValue(it.errorMessage to null)
            _onLoading.postValue(false)
        }.onSuccess {
            _screenData.postValue(null to it)
            _onLoading.postValue(false)
        }
    }

    // Id of the information page to load
    abstract val infoPageId: Int

}
