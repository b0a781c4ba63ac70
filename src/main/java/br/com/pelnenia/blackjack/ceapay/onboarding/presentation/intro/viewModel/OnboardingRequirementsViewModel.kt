/*
 * Runs the SecurityProvider device validity check in a coroutine and exposes the outcome as
 * Boolean LiveData that the requirements fragment observes.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.intro.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.providers.SecurityProvider
import kotlinx.coroutines.launch

class OnboardingRequirementsViewModel(
    private val securityProvider: SecurityProvider,
) : BaseViewModel() {
    private val _deviceSupported = MutableLiveData<Boolean>()
    val deviceSupported: LiveData<Boolean> = _deviceSupported

    /**
     * Each call starts a new check. An error posts false and success posts true. Because postValue
     * hands the value to the main thread, several quick results may reach observers only as the
     * last one.
     */
    fun isDeviceSupported() {
        launch {
            securityProvider.checkDeviceValidity()
                .onError {
                    _deviceSupported.postValue(false)
                }
                .onSuccess {
                    _deviceSupported.postValue(true)
                }
        }
    }
}
