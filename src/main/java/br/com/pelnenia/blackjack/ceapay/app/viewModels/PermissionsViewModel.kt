/*
 * Reads the welcome flag shared with IntroViewModel and stores false for the permissions flag, so
 * IntroViewModel.shouldSkipPermissionsFlow returns true afterwards.
 */
package br.com.pelnenia.blackjack.ceapay.app.viewModels

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository

class PermissionsViewModel(
    private val preferencesRepository: PreferencesRepository
) : BaseViewModel() {
    fun shouldSkipBlueWelcome() = !preferencesRepository.getBoolean("welcome_floww_preference", true)

    fun updatePermissionsFlag() {
        preferencesRepository.putBoolean("permissions_flow_preference", false)
    }

}
