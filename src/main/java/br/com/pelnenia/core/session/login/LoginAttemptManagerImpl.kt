/*
 * Tracks login attempts per email in sensitive local storage, driven by the remote-config
 * "loginControl" entry. That entry is read and parsed once, on first use, so this instance does
 * not see later config changes. addLoginAttempt loads or creates the stored record, recomputes its
 * count against intervalBlockedSeconds, stamps the current time and writes the record back, while
 * removeLoginAttempt deletes it. When the config is missing or disabled, nothing is stored and
 * getLoginSettings returns null.
 */
package br.com.pelnenia.core.session.login

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.LoginControl
import br.com.pelnenia.core.remoteConfig.model.LoginControlSettings
import br.com.pelnenia.core.session.domain.model.LoginAttempt
import br.com.pelnenia.core.session.firebase.helper.FeatureRoute
import br.com.pelnenia.core.storage.LocalStorage
import br.com.pelnenia.core.util.DateUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LoginAttemptManagerImpl(
    private val storage: LocalStorage,
    private val remoteConfig: FirebaseRemoteConfigProvider
) : LoginAttemptManager {

    /**
     * The config is parsed lazily on first access; a null result is treated as disabled, because
     * every reader goes through ?.
     */
    private val loginControl by lazy {
        Gson().fromJson<LoginControl>(
            remoteConfig.getString(FeatureRoute.LOGIN_CONTROL),
            object : TypeToken<LoginControl>() {}.type
        )
    }

    /**
     * Exposes settings only when enable is true, so a disabled feature yields null even if its
     * settings are present.
     */
    private val enabledLoginSettings by lazy {
        loginControl?.let { if (it.enable) loginControl?.settings else null }
    }

    override fun getLoginSettings(): LoginControlSettings? = enabledLoginSettings

    override fun addLoginAttempt(email: String): LoginAttempt? {
        // Missing or disabled config returns null before any storage read or write.
        if (loginControl?.enable != true) return null
        return getLoginAttempt(email)
            .let { it ?: setLoginAttempt(email) }
            .let { loginAttempt ->
                loginAttempt.copy(
                    attempts = calculateAttempts(loginAttempt),
                    timestamp = DateUtil.getNowTimeInMillis()
                )
            }
            .let { loginAttempt ->
                setLoginAttempt(loginAttempt)
            }
    }

    /**
     * Example: with intervalBlockedSeconds 60, a record stamped 45 s ago goes from 2 to 3
     * attempts, and one stamped 90 s ago resets to 0.
     */
    private fun calculateAttempts(loginAttempt: LoginAttempt): Int {
        val now = DateUtil.getNowTimeInMillis()
        val lastAttemptDate = loginAttempt.timestamp
        val seconds = DateUtil.secondsBetweenTimeInMillis(lastAttemptDate, now)
        val secondsInterval = getLoginSettings()!!.intervalBlockedSeconds
        val isWithinInterval = seconds <= secondsInterval
        return if (isWithinInterval) loginAttempt.attempts + 1 else 0
    }

    override fun removeLoginAttempt(email: String) {
        val key = createKey(email)
        storage.deleteSensitive(key)
    }

    private fun getLoginAttempt(email: String): LoginAttempt? {
        val key = createKey(email)
        return storage.getSensitive(key, LoginAttempt::class.java)
    }

    private fun setLoginAttempt(email: String): LoginAttempt {
        return setLoginAttempt(LoginAttempt.create(email))
    }

    private fun setLoginAttempt(loginAttempt: LoginAttempt): LoginAttempt {
        val key = createKey(loginAttempt.email)
        storage.putSensitive(key, loginAttempt)
        return loginAttempt
    }

    /**
     * The login_ prefix gives each email its own storage entry; the email is used as given, so
     * emails that differ only in letter case get separate keys.
     */
    private fun createKey(email: String): String = "${LOGIN_ATTEMPT_PREFIX_KEY}$email"

    companion object {
        private const val LOGIN_ATTEMPT_PREFIX_KEY = "login_"
    }
}
