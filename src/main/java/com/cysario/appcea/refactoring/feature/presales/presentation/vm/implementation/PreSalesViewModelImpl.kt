/*
 * Runs the pre-sales use case on the IO dispatcher inside the view model scope and maps each
 * emitted state onto two LiveData holders. Loading sets the flag to true. Error and Success first
 * clear the flag and then publish either the PreSalesError result or the success payload. Callers
 * observe the holders returned by getResult and isLoading.
 */
package com.cysario.appcea.refactoring.feature.presales.presentation.vm.implementation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success

import com.cysario.appcea.refactoring.feature.presales.domain.model.PreSalesResult
import com.cysario.appcea.refactoring.feature.presales.domain.usecase.abstraction.PreSaleResultUseCase
import com.cysario.appcea.refactoring.feature.presales.presentation.vm.abstraction.PreSalesViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreSalesViewModelImpl(
    private val preSaleResultUseCase: PreSaleResultUseCase
) : PreSalesViewModel() {

    private val _preSalesResult = MutableLiveData<PreSalesResult>()
    private val _isLoading = MutableLiveData(false)

    override fun getPreSalesResult(isLogged: Boolean, email : String?) {
        // Collection runs on an IO thread, not the main thread, so every update must go through
        // postValue; setValue called from this thread would throw.
        viewModelScope.launch(Dispatchers.IO) {
            preSaleResultUseCase.invoke(isLogged, email).collect {
                when (it) {
                    is Error -> {
                        _isLoading.postValue(false)
                        _preSalesResult.postValue(PreSalesResult.PreSalesError)
                    }
                    is Loading -> _isLoading.postValue(true)
                    is Success -> {
                        _isLoading.postValue(false)
                        _preSalesResult.postValue(it.data)
                    }
                }
            }
        }
    }

    override fun getResult(): MutableLiveData<PreSalesResult> = _preSalesResult

    override fun isLoading(): MutableLiveData<Boolean> = _isLoading


}
