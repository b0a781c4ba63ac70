/*
 * Checks a Pix key through the loans use case and exposes the loading state and the check result
 * as LiveData. verifyPixKey turns the loader on, then turns it off on both outcomes.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixKeyValidationEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.PixType
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CEALoanPixKeyInputViewModel(
    private val loansUseCase: LoansUseCase
) : BaseViewModel() {

    private val _loaderLiveData = MutableLiveData<Boolean>()
    val loaderLiveData: LiveData<Boolean>
        get() = _loaderLiveData

    private val _pix = MutableLiveData<PixKeyValidationEntity>()
    val pix: LiveData<PixKeyValidationEntity> get() = _pix

    /**
     * Each call starts a separate request and returns its Job so the caller can cancel it; with
     * overlapping calls, results are posted in completion order, not call order.
     */
    fun verifyPixKey(pixType: PixType, pixKey: String): Job {
        return launch {
            _loaderLiveData.postValue(true)
            loansUseCase.verifyPixKey(
                pixEnumName = pixType.pixEnumName,
                pixKey = pixKey,
            ).onError {
                _loaderLiveData.postValue(false)
                // A failed check posts null, so observers of pix must treat null as a rejected or
                // unverifiable key.
                _pix.postValue(null)
            }.onSuccess {
                _loaderLiveData.postValue(false)
                _pix.postValue(it)
            }
        }
    }
}
