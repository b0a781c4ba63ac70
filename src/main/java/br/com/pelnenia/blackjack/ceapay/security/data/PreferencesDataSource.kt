/*
 * Keeps key-value settings in one private SharedPreferences file and implements
 * PreferencesRepository on top of it. Only strings pass through KeyStoreProvider: they are
 * encrypted on write and decrypted on read. Booleans, numbers and string sets are stored as they
 * are. Every write uses apply, so it updates memory at once and reaches disk asynchronously.
 */
package br.com.pelnenia.blackjack.ceapay.security.data

import android.content.Context
import android.content.SharedPreferences

import br.com.pelnenia.blackjack.ceapay.security.providers.KeyStoreProvider

class PreferencesDataSource(
    context: Context,
    private val keyStoreProvider: KeyStoreProvider
) : PreferencesRepository {

    companion object {
        /**
         * Name of the single preferences file. The other constants are keys stored inside that
         * file.
         */
        const val CEA_SECURED_PREFERENCE = "cea_secured_preference"
        const val TOKEN_SECURED_PREFERENCE = "token_secured_preference"

        const val SHOW_LOCATION_DIALOG_PREFERENCE = "show_location_dialog_preference"

        /**
         * This exact text is the stored key, so changing it would leave values saved earlier under
         * the old key unreadable.
         */
        const val SHOW_WELCOME_FLOW_PREFERENCE = "welcome_floww_preference"

        const val SHOW_PERMISSIONS_FLOW_PREFERENCE = "permissions_flow_preference"

        const val NEW_APP_WARNING_LAST_TIME_SEEN_PREFERENCE = "new_app_warning_last_time_seen_preferences"

        /**
         * These keys hold user data, so they should be written through putString, which encrypts
         * the value.
         */
        const val USER_CPF_SECURED_PREFERENCE = "user_cpf_secured_preference"
        const val USER_NAME_SECURED_PREFERENCE = "user_name_secured_preference"
        const val USER_EMAIL_SECURED_PREFERENCE = "user_email_secured_preference"
        const val USER_PASSWD_SECURED_PREFERENCE = "user_passwd_secured_preference"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(CEA_SECURED_PREFERENCE, Context.MODE_PRIVATE)

    override fun getBoolean(key: String, defaultValue: Boolean) =
        preferences.getBoolean(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float) =
        preferences.getFloat(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int) =
        preferences.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) =
        preferences.getLong(key, defaultValue)

    /**
     * Whatever getString returns, whether the stored value or the default, passes through decrypt.
     * A missing key with a null default yields null without calling decrypt.
     */
    override fun getString(key: String, defaultValue: String?) =
        preferences.getString(key, defaultValue)?.let {
            keyStoreProvider.decrypt(it)
        }

    /**
     * Sets are stored unencrypted. A null result, for example a missing key with a null default,
     * becomes a new empty set, so callers never get null.
     */
    override fun getStringSet(key: String, defaultValue: Set<String>?) =
        preferences.getStringSet(key, defaultValue) ?: mutableSetOf()

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * Stores the encrypted form, so reading this key through getString is the only way to get the
     * plain value back.
     */
    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, keyStoreProvider.encrypt(value)).apply()
    }

    override fun putStringSet(key: String, set: Set<String>) {
        preferences.edit().putStringSet(key, set).apply()
    }

    /**
     * Removes the key whatever type it holds.
     */
    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
