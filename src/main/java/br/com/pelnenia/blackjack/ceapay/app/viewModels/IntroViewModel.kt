/*
 * Reads and clears the one-time intro flags kept in PreferencesRepository and passes token
 * clearing through to LoginUseCase.
 */
package br.com.pelnenia.blackjack.ceapay.app.viewModels

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login.LoginUseCase
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository

class IntroViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val loginUseCase: LoginUseCase
): BaseViewModel() {

    fun clearToken() {
        loginUseCase.clearToken()
    }

    fun setNotShowWelcomeFlow(){
        preferencesRepository.putBoolean("welcome_floww_preference", false)
    }
    /**
     * The flag defaults to true when unset, so the welcome is skipped only after
     * setNotShowWelcomeFlow has stored false.
     */
    fun shouldSkipBlueWelcome() = !preferencesRepository.getBoolean("welcome_floww_preference", true)

    fun shouldSkipPermissionsFlow() = !preferencesRepository.getBoolean("permissions_flow_preference", true)
}
