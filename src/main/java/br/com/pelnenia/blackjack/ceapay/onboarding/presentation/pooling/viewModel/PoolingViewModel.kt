/*
 * Polls the onboarding use case for a pooling id in a repeating loop and publishes what it learns
 * through two LiveData streams. beginPoolingFor starts one round in viewModelScope. Each round
 * waits a fixed delay and then queries. A success with no PollingResult schedules the next round,
 * while an error or a returned result ends the loop. Rounds stop when the ViewModel's scope is
 * cancelled.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.FIFTEEN_SECONDS_IN_MILLIS
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.bothPresent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PoolingViewModel(
    val useCase : OnBoardingUseCase
) : BaseViewModel() {
    /**
     * postValue can be called from any thread. Values posted before the main thread runs are
     * coalesced, so observers see only the last one.
     */
    private val _pullingResultLiveData: MutableLiveData<PollingResult> = MutableLiveData()
    val pullingResultLiveData : LiveData<PollingResult> = _pullingResultLiveData

    private val _newIDsLiveData: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    val newIDsLiveData :LiveData<Pair<Int, Int>> = _newIDsLiveData

    /**
     * A retry starts a fresh coroutine instead of looping inside this one, so each round is its
     * own Job. When a success carries both new IDs and a result, the IDs are posted first.
     */
    private fun doPoll(poolingId: String): Job = viewModelScope.launch {
        delay(Long.FIFTEEN_SECONDS_IN_MILLIS)
        useCase.poolForId(poolingId)
            .onError { postResult(PollingResult.ERROR) }
            .onSuccess { result ->
                result.second.bothPresent()?.also { onNewIDsResult(it) }
                result.first?.also { pollingResult -> postResult(pollingResult) } ?: beginPoolingFor(poolingId)
            }
    }


    internal fun onNewIDsResult(newIds: Pair<Int, Int>) {
        newIds.bothPresent()?.also { _newIDsLiveData.postValue(it) }
    }

    internal fun postResult(result: PollingResult) {
        _pullingResultLiveData.postValue(result)
    }

    fun beginPoolingFor(poolingId: String) {
        doPoll(poolingId)
    }
}
