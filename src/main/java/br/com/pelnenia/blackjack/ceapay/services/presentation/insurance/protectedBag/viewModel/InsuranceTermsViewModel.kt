/*
 * Hires a protected bag insurance from a terms screen and reports the outcome to observers.
 * hireInsurance runs the use case call in a coroutine, where the error handler or the success
 * handler posts a pair to hiredInsurance, and the screen checks which side of the pair is set.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.terms.presentation.viewModel.CommonTermsViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.HireInsuranceEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.InsurancesUseCase
import kotlinx.coroutines.launch

class InsuranceTermsViewModel(private val insurancesUseCase: InsurancesUseCase) :
    CommonTermsViewModel() {

    /**
     * First holds the hire result on success, second the error message on failure; the message is
     * itself null when the exception has no ceaError, which gives a pair of two nulls.
     */
    private val _hiredInsurance = MutableLiveData<Pair<HireInsuranceEntity?, String?>>()
    val hiredInsurance: LiveData<Pair<HireInsuranceEntity?, String?>> = _hiredInsurance

    fun hireInsurance(code: String) {
        launch {
            val flow = insurancesUseCase.hireProtectedBagInsurance(code).onError { ceaException ->
                _hiredInsurance.postValue(Pair(null, ceaException.ceaError?.errorMessage))
            }
            flow.onSuccess {
                _hiredInsurance.postValue(Pair(it, null))
            }
        }
    }

}
