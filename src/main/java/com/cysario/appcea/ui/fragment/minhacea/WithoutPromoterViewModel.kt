/*
 * Runs the promoter unbind use case in the view-model scope and publishes its outcome in
 * unbindSuccess, which the dialog observes.
 */
package com.cysario.appcea.ui.fragment.minhacea

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCase
import kotlinx.coroutines.launch

class WithoutPromoterViewModel(
    private val promoterUseCase: PromoterUseCase,
) : ViewModel() {

    val unbindSuccess = MutableLiveData<Pair<CartModel?, String?>?>()

    fun unbind() {
        viewModelScope.launch {
            promoterUseCase.unbind { error, response ->
                unbindSuccess.postValue(response to error)
            }
        }
    }
}
