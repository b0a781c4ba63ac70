/*
 * Defines the session contract: start a session from an access token plus optional user data, read
 * and replace the profile, credentials, preferences and custom properties, keep fingerprint login
 * data, and end the session. It extends LoginAttemptManager, so one object serves both session
 * state and login-attempt tracking.
 */
package br.com.pelnenia.core.session

import br.com.pelnenia.core.session.domain.model.CustomUserProperties
import br.com.pelnenia.core.session.domain.model.FingerprintData
import br.com.pelnenia.core.session.domain.model.SessionTokens
import br.com.pelnenia.core.session.domain.model.UserCredentials
import br.com.pelnenia.core.session.domain.model.UserPreferences
import br.com.pelnenia.core.session.domain.model.UserProfile
import br.com.pelnenia.core.session.domain.model.enums.AuthenticationStatusEnum
import br.com.pelnenia.core.session.login.LoginAttemptManager

interface SessionManager : LoginAttemptManager {
    /**
     * Starts a session. Only the access token must be given; every other argument defaults to
     * null, so callers pass just the parts they have.
     */
    fun init(
        accessToken: String?,
        userProfile: UserProfile? = null,
        userCredentials: UserCredentials? = null,
        userPreferences: UserPreferences? = null,
        customUserProperties: CustomUserProperties? = null
    )

    val sessionTokens: SessionTokens?
    var userProfile: UserProfile?
    var userCredentials: UserCredentials?
    var userPreferences: UserPreferences?
    var customUserProperties: CustomUserProperties?
    val authenticationStatus: AuthenticationStatusEnum
    var fingerprintData: FingerprintData?
    var hasFingerprintEnabled: Boolean?
    var fingerprintEmail: String?
    var fingerprintPassword: String?

    fun finish()
    var email: String?
    var password: String?

    fun isUserAuthenticated(): Boolean
    fun removeFingerprint()
}
