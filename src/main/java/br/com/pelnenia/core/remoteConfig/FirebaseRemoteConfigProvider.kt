/*
 * Wraps Firebase Remote Config. updateConfig loads flavor-specific XML defaults, sets a fetch
 * interval, then fetches and activates values. After that, the getters read active values or parse
 * JSON strings with Gson.
 */
package br.com.pelnenia.core.remoteConfig

import br.com.pelnenia.core.BuildConfig
import br.com.pelnenia.core.R

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FirebaseRemoteConfigProvider {
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Get Firebase RCs by build flavor
     */
    private fun getDefaultsByEnvironment() = if (BuildConfig.FLAVOR == RELEASE_ENVIRONMENT) {
        R.xml.rc_defaults_release
    } else {
        R.xml.rc_defaults_hml
    }

    /*
    * Get methods
    * */
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    inline fun <reified T> getObject(key: String): T {
        // The anonymous TypeToken subclass keeps T's full generic type, so lists and nested models
        // parse despite erasure; that is why T must be reified.
        val typeToken = object : TypeToken<T>() {}.type
        return Gson().fromJson(getString(key), typeToken)
    }

    fun getString(key: String): String = remoteConfig.getString(key)


    /**
     * Update config values with Firebase RC values
     * @param onCompletion Callback function called after update configuration is completed
     */
    fun updateConfig(
        onCompletion: () -> Unit
    ) {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_MINIMUM_INTERVAL)
            .build()

        remoteConfig.apply {
            setDefaultsAsync(getDefaultsByEnvironment())
            setConfigSettingsAsync(configSettings)
            // onCompletion runs on success or failure, because the complete listener fires in both
            // cases.
            fetchAndActivate().addOnCompleteListener { onCompletion() }
        }
    }

    companion object {
        /**
         * In seconds, so a fetch made less than an hour ago is reused.
         */
        private const val FETCH_MINIMUM_INTERVAL = 3600L
        private const val RELEASE_ENVIRONMENT = "release"
    }
}
