/*
 * Loads coupons for a chosen filter on the IO dispatcher and hands the outcome to the view on the
 * main dispatcher, as a list state or an error state. The last filter is remembered, so a call
 * without an argument reloads it, and a change of filter is flagged to both the use case and the
 * view state. Analytics calls pass straight through to CouponsAnalytics, whose current screen is
 * cleared when the ViewModel is cleared.
 */
package com.cysario.appcea.ui.activity.coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.blackjack.ceapay.uikit.utils.or

import com.cysario.appcea.ui.activity.coupons.usecase.GetCouponsUseCase
import com.cysario.appcea.ui.activity.coupons.utils.CouponsAnalytics

import ela.cea.app.common.util.livedata.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val getCouponsUseCase: GetCouponsUseCase,
    private val couponsAnalytics: CouponsAnalytics
) : ViewModel() {

    private val _viewState = SingleLiveEvent<CouponsViewState>()
    val viewState: LiveData<CouponsViewState>
        get() = _viewState

    private var lastFilterSelected: CouponFilterSelected = CouponFilterSelected.ACTIVE_COUPONS

    fun getCoupons(filterSelected: CouponFilterSelected = lastFilterSelected) {

        // Must be computed before the field is overwritten: going from ACTIVE_COUPONS to another
        // filter gives true, while a plain reload with the default argument gives false.
        val isChangingFilter = lastFilterSelected != filterSelected
        lastFilterSelected = filterSelected

        viewModelScope.launch(ioDispatcher) {
            getCouponsUseCase(filterSelected, isChangingFilter)
                .onSuccess { result ->
                    withContext(mainDispatcher) {
                        // Discards a success whose filter was replaced by a later call while this
                        // request ran, so a slower, older response cannot overwrite the newer
                        // filter's list.
                        if (filterSelected != lastFilterSelected) return@withContext
                        _viewState.setValue(
                            CouponsViewState.ShowCoupons(
                                coupons = result.coupons,
                                isChangingFilter = isChangingFilter,
                                isLastPage = result.isLastPage,
                                errorMessage = result.message
                            )
                        )
                    }
                }.onFailure { t ->
                    withContext(mainDispatcher) {
                        // Unlike success, a failure is shown even if the filter has changed since
                        // the request started.
                        _viewState.value = CouponsViewState.Error(
                            message = t.message.or("Erro ao buscar cupons"),
                            endpoint = "CouponsViewModel.getCoupons()"
                        )
                    }
                }
        }
    }

    fun sendClickEvent(eventLabel: String, couponName: String? = null) {
        couponsAnalytics.clickEvent(eventLabel, couponName)
    }

    fun updateScreenName(eventScreen: CouponEventScreen) {
        couponsAnalytics.updateScreenName(eventScreen)
    }

    fun getCurrentScreen(): CouponEventScreen {
        return couponsAnalytics.currentScreen
    }

    fun getFilterSelected(): CouponFilterSelected {
        return lastFilterSelected
    }

    override fun onCleared() {
        couponsAnalytics.clearCurrentScreen()
        super.onCleared()
    }
}
