/*
 * Gives the redirection activity the user name kept in preferences, read once on first access,
 * with an empty string when nothing is stored.
 */
package br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository

class RedirectionCheckViewModel(
    private val preferences: PreferencesRepository
): BaseViewModel() {

    val userName: String by lazy {
        preferences.getString("user_name_secured_preference") ?: ""
    }
}
