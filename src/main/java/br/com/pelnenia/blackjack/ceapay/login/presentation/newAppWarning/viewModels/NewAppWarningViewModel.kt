/*
 * Records when the new-app warning was last seen by storing the current wall-clock time, in epoch
 * milliseconds, under a fixed preference key through the injected repository.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.viewModels

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import java.util.Calendar

class NewAppWarningViewModel(private val pref: PreferencesRepository) : BaseViewModel() {

    fun setNewAppWarningLastTimeSeen() {
        pref.putLong(
            "new_app_warning_last_time_seen_preferences",
            Calendar.getInstance().timeInMillis
        )
    }
}
