/*
 * Saves, reads and clears the stored auth token through PreferencesRepository. save and the reads
 * go through AuthEntity's own preference helpers. isValid uses timestamps kept in preferences to
 * decide whether a token is still usable.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.auth0.local

import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthLocalDataSource(
    private val preferencesRepository: PreferencesRepository
) {
    fun save(authEntity: AuthEntity) {
        authEntity.saveToPrefs(preferencesRepository)
    }

    /**
     * Removes the AuthEntity entries first, then seven more preference keys listed here.
     */
    fun clear() {
        AuthEntity.clearFromPrefs(preferencesRepository)
        preferencesRepository.remove("user_email_secured_preference")
        preferencesRepository.remove("user_name_secured_preference")
        preferencesRepository.remove("user_cpf_secured_preference")
        preferencesRepository.remove("user_passwd_secured_preference")
        preferencesRepository.remove("key_login_tag")
        preferencesRepository.remove("IS_BIO_HW_ON")
        preferencesRepository.remove("IS_BIO_ACTIVATED")
    }

    // Valid while the token is non-empty and its age in seconds is within [0, expiresIn)
    fun AuthEntity.isValid(): Boolean {
        preferencesRepository.run {
            val nowMillis = Calendar.getInstance().timeInMillis
            val millisSaved = getLong("auth_body_pref_saved_in")
            val expiresIn = getLong("auth_body_pref_key_expires_in")
            // Both times come from preferences, so the receiver only supplies accessToken. For
            // example, a token saved 10,000 ms ago with expiresIn 3600 gives 10 s, which is valid.
            // A negative difference, from a clock set back, fails the range.
            val diffMillis = nowMillis - millisSaved

            return (this@isValid.accessToken.isNotEmpty()
                    && TimeUnit.MILLISECONDS.toSeconds(diffMillis) in 0 until expiresIn)
        }
    }

    internal fun getSavedRefreshToken(): String {
        return AuthEntity.getFromPrefs(preferencesRepository).refreshToken
    }

    /**
     * The flow is cold, so preferences are read each time it is collected, not when this is
     * called.
     */
    fun requestSavedToken(): Flow<AuthEntity> = flow {
        emit(AuthEntity.getFromPrefs(preferencesRepository))
    }
}
