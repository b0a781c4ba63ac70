/*
 * Holds a token response parsed by Gson and stores it in a PreferencesRepository. saveToPrefs
 * writes both tokens through the repository's chunked-key calls and the other fields as single
 * values. getFromPrefs rebuilds an entity from those same keys, and clearFromPrefs deletes them.
 * All three methods depend on the shared key constants below, so renaming one orphans data saved
 * earlier. idStatus and isInDebt are never saved or loaded, so a loaded entity has both null.
 */
package br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0

import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Defaults make an empty entity, with blank strings and expiresIn of -1, which is also the
 * fallback getFromPrefs uses when no expiry is stored.
 */
data class AuthEntity(
    @SerializedName("access_token")
    val accessToken: String = "",
    var idStatus: Int? = null,
    var isInDebt: Boolean? = null,
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("expires_in")
    val expiresIn: Long = -1,
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    val scope: String? = null
) {
    fun saveToPrefs(repository: PreferencesRepository) {
        repository.savedChunkedKey(AUTH_ENTITY_NUMBER_OF_PARTS_TOKEN, AUTH_ENTITY_PREF_TOKEN_KEY, accessToken)
        repository.putString(AUTH_ENTITY_PREF_TYPE_KEY, tokenType)
        repository.putLong(AUTH_ENTITY_PREF_EXPIRES_KEY, expiresIn)
        // A blank refresh token writes nothing, so any refresh token saved earlier stays stored
        // and the next getFromPrefs returns it.
        if (refreshToken.isNotBlank()) {
            repository.savedChunkedKey(
                AUTH_ENTITY_NUMBER_OF_PARTS_REFRESH_TOKEN,
                AUTH_ENTITY_PREF_REFRESH_TOKEN_KEY,
                refreshToken
            )
        }
        repository.putString(AUTH_ENTITY_PREF_SCOPE_KEY, scope ?: "")
        // Stores the current time in epoch milliseconds; clearFromPrefs removes this key, but
        // nothing here reads it back.
        repository.putLong(AUTH_ENTITY_SAVED_IN_KEY, Calendar.getInstance().timeInMillis)
    }

    companion object {
        private const val EXPIRED: Long = 0
        const val NUMBER_OF_CHARACTERS_PER_CHUNK = 100

        const val AUTH_ENTITY_PREF_TOKEN_KEY = "auth_body_pref_key_access_token_part_"
        const val AUTH_ENTITY_NUMBER_OF_PARTS_TOKEN = "auth_body_pref_number_of_parts_token"

        const val AUTH_ENTITY_PREF_TYPE_KEY = "auth_body_pref_key_token_type"
        const val AUTH_ENTITY_PREF_EXPIRES_KEY = "auth_body_pref_key_expires_in"
        const val AUTH_ENTITY_PREF_REFRESH_TOKEN_KEY = "auth_body_pref_key_access_refresh_token_part_"
        const val AUTH_ENTITY_NUMBER_OF_PARTS_REFRESH_TOKEN = "auth_body_pref_number_of_parts_refresh_token"
        const val AUTH_ENTITY_PREF_SCOPE_KEY = "auth_body_pref_key_scope"
        const val AUTH_ENTITY_SAVED_IN_KEY = "auth_body_pref_saved_in"

        internal val EMPTY = AuthEntity()

        fun getFromPrefs(repository: PreferencesRepository): AuthEntity {
            return AuthEntity(
                accessToken = repository.getChunkedKey(
                    AUTH_ENTITY_NUMBER_OF_PARTS_TOKEN,
                    AUTH_ENTITY_PREF_TOKEN_KEY
                ),
                tokenType = repository.getString(AUTH_ENTITY_PREF_TYPE_KEY) ?: "",
                expiresIn = repository.getLong(AUTH_ENTITY_PREF_EXPIRES_KEY, -1),
                refreshToken = repository.getChunkedKey(
                    AUTH_ENTITY_NUMBER_OF_PARTS_REFRESH_TOKEN,
                    AUTH_ENTITY_PREF_REFRESH_TOKEN_KEY
                ),
                scope = repository.getString(AUTH_ENTITY_PREF_SCOPE_KEY)
            )
        }

        /**
         * Each part count is read before its parts are removed because the count sets how many
         * indexed keys go; a count of 3 removes indexes 0, 1 and 2. Deleting the count first would
         * leave the parts behind.
         */
        fun clearFromPrefs(repository: PreferencesRepository) {
            //remove access token
            val numberOfParts: Int = repository.getInt(AUTH_ENTITY_NUMBER_OF_PARTS_TOKEN)
            for (i in 0 until numberOfParts) {
                repository.remove(tokenKey(i))
            }
            repository.remove(AUTH_ENTITY_NUMBER_OF_PARTS_TOKEN)

            //remove refresh token
            val refreshTokenNumberOfParts : Int = repository.getInt(AUTH_ENTITY_NUMBER_OF_PARTS_REFRESH_TOKEN)
            for (i in 0 until refreshTokenNumberOfParts) {
                repository.remove(refreshTokenKey(i))
            }
            repository.remove(AUTH_ENTITY_NUMBER_OF_PARTS_REFRESH_TOKEN)

            //remove complements
            listOf(
                AUTH_ENTITY_PREF_TOKEN_KEY,
                AUTH_ENTITY_PREF_TYPE_KEY,
                AUTH_ENTITY_PREF_EXPIRES_KEY,
                AUTH_ENTITY_PREF_SCOPE_KEY,
                AUTH_ENTITY_SAVED_IN_KEY,
            ).forEach {
                repository.remove(it)
            }
        }

        /**
         * Part keys are the prefix with the index appended, so index 2 gives the access-token
         * prefix followed by 2.
         */
        private fun tokenKey(index: Int) = "$AUTH_ENTITY_PREF_TOKEN_KEY$index"
        private fun refreshTokenKey(index: Int) = "$AUTH_ENTITY_PREF_REFRESH_TOKEN_KEY$index"
    }
}
