/*
 * Stores, reads and clears one session key string in the private "session" SharedPreferences file.
 * Writes use apply, so they are saved in the background.
 */
package com.cysario.appcea.domian.controller.newloyalty

import android.content.Context

class PreferencesHelperLoyaltyController(
    val context: Context
) {

    fun saveSessionKey(value: String) {
        context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit()
            .putString(SESSION_KEY, value).apply()
    }

    /**
     * Returns an empty string when no key has been saved or after clearSession.
     */
    fun getSessionKey(): String =
        context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).getString(SESSION_KEY, "")
            ?: ""

    fun clearSession() {
        // clear() wipes every entry in the "session" file, not only sessionKey.
        context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        private const val SESSION = "session"
        private const val SESSION_KEY = "sessionKey"
    }
}
