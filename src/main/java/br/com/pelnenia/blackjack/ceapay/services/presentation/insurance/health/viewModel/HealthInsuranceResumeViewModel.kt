/*
 * Hires a health insurance plan through the use case and reports the outcome on one LiveData.
 * hireHealthInsurance launches the call and returns its Job. Observers get the error message on
 * failure or null on success.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsurancesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HealthInsuranceResumeViewModel(
    private val insurancesUseCase: InsurancesUseCase
) : BaseViewModel() {

    private val _healthInsurance = MutableLiveData<String>()
    val healthInsurance: LiveData<String>
        get() = _healthInsurance

    fun hireHealthInsurance(planId: String): Job = launch {
        insurancesUseCase
            .hireHealthInsurance(planId)
            .onError { _healthInsurance.postValue(it.errorMessage) }
            .onSuccess { _healthInsurance.postValue(null) }
    }
}
