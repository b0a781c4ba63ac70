/*
 * Asks the onboarding use case to run its VTEX check for a CPF, and publishes the outcome through
 * LiveData for the screen to observe.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.VerificationModel
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import kotlinx.coroutines.launch

class OnboardingProposalStatusViewModel(private val onBoardingUseCase: OnBoardingUseCase) : BaseViewModel() {

    /**
     * Receives null when the call fails, so observers have to treat a null value as the failure
     * case.
     */
    private val _onCheckIfUserIsVTEX = MutableLiveData<VerificationModel?>()
    val onCheckIfUserIsVTEX: LiveData<VerificationModel?> = _onCheckIfUserIsVTEX

    fun checkIfUserIsVTEX(userCPF: String) {

        launch {
            // The result is delivered with postValue because it arrives inside a coroutine, which
            // may not be running on the main thread.
            onBoardingUseCase.checkIfUserIsVTEX(userCPF = userCPF)
                .onError(action = { _ ->
                    _onCheckIfUserIsVTEX.postValue(null)
                })
                .onSuccess(action = {
                    _onCheckIfUserIsVTEX.postValue(it)
                })
        }

    }

}
