/*
 * Contract for recording login attempts per email, clearing them, and reading the login-control
 * settings.
 */
package br.com.pelnenia.core.session.login

import br.com.pelnenia.core.remoteConfig.model.LoginControlSettings
import br.com.pelnenia.core.session.domain.model.LoginAttempt

interface LoginAttemptManager {
    fun addLoginAttempt(email: String): LoginAttempt?

    fun getLoginSettings(): LoginControlSettings?

    fun removeLoginAttempt(email: String)
}
