/*
 * Typed key-value store contract, with one getter and one setter per value type plus remove; each
 * getter takes a value to fall back on, and most give it a default.
 */
package br.com.pelnenia.blackjack.ceapay.security.data

/**
 * Key-value store of the payment module; PreferencesDataSource keeps it in SharedPreferences with
 * strings encrypted.
 */
interface PreferencesRepository {
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    /**
     * getFloat and getStringSet have no default, so every caller must pass one.
     */
    fun getFloat(key: String, defaultValue: Float): Float
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun getLong(key: String, defaultValue: Long = 0L): Long
    fun getString(key: String, defaultValue: String? = null): String?
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>
    fun putBoolean(key: String, value: Boolean)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
    fun putStringSet(key: String, set: Set<String>)
    fun remove(key: String)
}
