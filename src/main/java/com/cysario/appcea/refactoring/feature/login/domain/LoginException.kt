/*
 * Exception that carries the attempt count and retry limits, so callers can choose a reset prompt
 * or a blocked state.
 */
package com.cysario.appcea.refactoring.feature.login.domain

import br.com.pelnenia.core.remoteConfig.model.LoginControlSettings
import br.com.pelnenia.core.session.domain.model.LoginAttempt

class LoginException(
    val loginAttempt: LoginAttempt,
    val loginSettings: LoginControlSettings
) : Exception() {

    /**
     * True only when minRetries <= attempts < maxRetries; with min 3 and max 5, attempts 3 and 4
     * qualify.
     */
    val shouldAskPasswordReset: Boolean
        get() = loginAttempt.attempts >= loginSettings.minRetries && loginAttempt.attempts < loginSettings.maxRetries

    fun isUserBlocked() = loginAttempt.attempts >= loginSettings.maxRetries
}
