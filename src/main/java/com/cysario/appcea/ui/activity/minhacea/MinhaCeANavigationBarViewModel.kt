/*
 * Holds the loading flag and the promoter response for the navigation bar fragment. loadData
 * compares the shown code with the session promoter and then clears the response, does nothing, or
 * fetches cached data in a coroutine. A fetch posts loading true, then false, followed by a
 * Success or Error response.
 */
package com.cysario.appcea.ui.activity.minhacea

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCase
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository.PromoterRepository
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.launch

class MinhaCeANavigationBarViewModel(
    private val promoterUseCase: PromoterUseCase,
    private val sessionManager: SessionManager
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _minhaCeAPromoterModel = MutableLiveData<PromoterRepository.MinhaCeAPromoterResponse>()
    val minhaCeAPromoterModel: LiveData<PromoterRepository.MinhaCeAPromoterResponse> get() = _minhaCeAPromoterModel

    private fun getData() {
        viewModelScope.launch {
            _loading.postValue(true)
            // Any throwable from the use case becomes an Error response.
            runCatching {
                promoterUseCase.getCachedPromoterData()
            }.onSuccess {
                _loading.postValue(false)
                _minhaCeAPromoterModel.postValue(
                    PromoterRepository.MinhaCeAPromoterResponse.Success(
                        it
                    )
                )
            }.onFailure {
                _loading.postValue(false)
                _minhaCeAPromoterModel.postValue(
                    PromoterRepository.MinhaCeAPromoterResponse.Error(
                        it
                    )
                )
            }
        }
    }

    fun clearData() {
        // Sets the value at once rather than posting it, so this must run on the main thread.
        // Observers then receive null.
        _minhaCeAPromoterModel.value = null
    }

    fun loadData(code: String) {
        // With no session promoter, the bar is cleared instead of fetched.
        if (sessionManager.promoter.isNullOrEmpty()) {
            clearData()
            return
        }

        // Only fetch when the session promoter differs from the one already shown
        if (code != sessionManager.promoter) {
            // For example, shown code "" with session "X1" fetches, while shown "X1" with session
            // "X1" does nothing.
            getData()
        }
    }
}
