/*
 * Loads payment method info on the IO dispatcher and reports the outcome through two LiveData
 * streams: one carries the mapped UI model on success, the other a string resource id on failure.
 * Callers observe paymentMethodInfo and errorRes, then call getPaymentMethodsInfo. Each call
 * launches a new coroutine in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.cysario.appcea.feature.paymentInfos.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Success

import com.cysario.appcea.R
import com.cysario.appcea.feature.paymentInfos.domain.exception.GetPaymentMethodException
import com.cysario.appcea.feature.paymentInfos.domain.exception.PaymentMethodsEmptyException
import com.cysario.appcea.feature.paymentInfos.domain.exception.PaymentMethodsNotEnabledException
import com.cysario.appcea.feature.paymentInfos.domain.usecase.GetPaymentMethodInfoUseCase
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentMethodsUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.mapper.toUiModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentMethodsInfoViewModel(
    val getPaymentMethodInfoUseCase: GetPaymentMethodInfoUseCase
) : ViewModel(){

    private val _paymentMethodsInfo = MutableLiveData<PaymentMethodsUiModel>()
    val paymentMethodInfo: LiveData<PaymentMethodsUiModel> = _paymentMethodsInfo

    private val _errorRes = MutableLiveData<Int>()
    val errorRes: LiveData<Int> = _errorRes

    fun getPaymentMethodsInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // A result that is neither Success nor Error falls to the else branch and leaves both
            // LiveData unchanged.
            when (val result = getPaymentMethodInfoUseCase()) {
                is Success -> {
                    // postValue is used rather than setValue because this coroutine runs on an IO
                    // thread, not the main thread.
                    _paymentMethodsInfo.postValue(result.data.toUiModel())
                }
                is Error -> {
                    // The three listed domain exceptions share one error message, and any other
                    // exception maps to the generic unknown-error string.
                    when (result.exception) {
                        is GetPaymentMethodException,
                        is PaymentMethodsNotEnabledException,
                        is PaymentMethodsEmptyException -> _errorRes.postValue(R.string.get_payment_method_error_message)
                        else -> _errorRes.postValue(R.string.unknow_error)
                    }
                }
                else -> Unit
            }
        }
    }
}
