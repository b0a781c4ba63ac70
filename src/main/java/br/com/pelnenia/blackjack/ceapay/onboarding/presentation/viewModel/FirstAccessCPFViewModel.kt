/*
 * Checks unmasked user input through the onboarding use case and publishes the outcome as a single
 * LiveData pair. The view calls checkVTEx, which runs as a coroutine on this ViewModel's scope.
 * The result posts either the returned model or the error message through updateVerification.
 * Observers read the first side of the pair for data and the second for the error.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.VerificationModel
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FirstAccessCPFViewModel(
    val onBoardingUseCase: OnBoardingUseCase
) : BaseViewModel() {

    private var _vTexVerificationLiveData =
        MutableLiveData<Pair<VerificationModel?, String?>>()
    var vTexVerificationLiveData: LiveData<Pair<VerificationModel?, String?>> = _vTexVerificationLiveData

    /**
     * Posting lets the coroutine publish from any thread, and the unused side of the pair stays
     * null.
     */
    private fun updateVerification(data: VerificationModel? = null, error: String? = null) {
        _vTexVerificationLiveData.postValue(Pair(data, error))
    }

    fun checkVTEx(textUnmasked: String) = launch {
        onBoardingUseCase.checkIfUserIsVTEX(textUnmasked)
            .onError { e ->
                updateVerification(error = e.ceaError?.errorMessage)
                e.printStackTrace()
            }
            .onSuccess { data ->
                updateVerification(data = data)
            }
    }
}
