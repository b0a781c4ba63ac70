/*
 * Hires a protected bag insurance by plan id and keeps that plan's data for the screen. The hire
 * call runs in a coroutine whose Job is returned, and its outcome reaches observers through
 * protectedBagInsurance: null on success, the exception's error message on failure. The plan data
 * is separate state, set only through updateProtectedBagInsuranceData.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsurancesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProtectedBagInsuranceViewModel(private val insurancesUseCase: InsurancesUseCase) :
    BaseViewModel() {

    private val _protectedBagInsurance = MutableLiveData<String?>()
    val protectedBagInsurance: LiveData<String?> = _protectedBagInsurance

    var protectedBagInsuranceData: ProtectedBagInsuranceDataEntity? = null
        private set

    /**
     * Returning the Job lets the caller wait for or cancel the hire call.
     */
    fun hireProtectedBagInsurance(planId: String): Job {
        return launch {
            val flow =
                insurancesUseCase.hireProtectedBagInsurance(planId).onError { ceaException ->
                    _protectedBagInsurance.postValue(ceaException.errorMessage)
                }
            flow.onSuccess {
                // postValue can run off the main thread; if several values are posted before the
                // main thread handles them, observers get only the last one.
                _protectedBagInsurance.postValue(null)
            }
        }
    }

    fun updateProtectedBagInsuranceData(entity: ProtectedBagInsuranceDataEntity) {
        this.protectedBagInsuranceData = entity
    }
}
