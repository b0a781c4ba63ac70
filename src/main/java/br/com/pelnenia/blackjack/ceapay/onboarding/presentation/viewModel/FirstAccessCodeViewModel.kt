/*
 * Validates a code typed on screen by wrapping it in an OnboardingToken and sending it through the
 * onboarding use case. The call runs in viewModelScope, so it is cancelled together with the
 * ViewModel. The outcome goes to two LiveData: validateCode reports pass or fail, and showError
 * signals that an error should be shown.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.OnboardingToken
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FirstAccessCodeViewModel(
    private val onBoardingUseCase: OnBoardingUseCase
) : FirstAccessViewModel() {

    val showError: LiveData<Boolean> get() = _showError
    val  validateCode: LiveData<Boolean> get() = _validateCode


    // Private Variables
    private val _showError: MutableLiveData<Boolean> = MutableLiveData()
    private val _validateCode: MutableLiveData<Boolean> = MutableLiveData()


    // Public Methods
    fun validateCode(screenData: String) = viewModelScope.launch {
        onBoardingUseCase.validateToken(
            OnboardingToken(
                screenData
            )
        ).onError {
            // On failure, the result is posted before the error flag, and on success showError is
            // left as it was.
            _validateCode.postValue(false)
            _showError.postValue(true)
        }.onSuccess {
            _validateCode.postValue(true)
        }
    }


}
