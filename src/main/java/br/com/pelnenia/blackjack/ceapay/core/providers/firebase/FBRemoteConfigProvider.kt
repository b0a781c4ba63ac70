/*
 * Wraps Firebase Remote Config. On construction it sets a one-hour minimum fetch interval, loads
 * local defaults from an XML resource and starts a fetch. fetchConfig lets a caller wait for a
 * fresh fetch. The getters read the current active values, falling back to the XML defaults.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.firebase

import br.com.pelnenia.blackjack.ceapay.R

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FBRemoteConfigProvider {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    fun fetchConfig(onCompletion: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // The callback gets true only when the fetch-and-activate task both finished and
            // succeeded, and false otherwise.
            if (it.isComplete && it.isSuccessful) onCompletion.invoke(true)
            else onCompletion.invoke(false)
        }
    }

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
    /**
     * The value is read raw as bytes rather than parsed.
     */
    fun getByteArray(key: String): ByteArray = remoteConfig.getValue(key).asByteArray()
    fun getString(key: String): String = remoteConfig.getString(key)

    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(FETCH_MINIMUM_INTERVAL)
                .build()
        )
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // This fetch runs with no listener, so callers who need fresh values must use fetchConfig.
        remoteConfig.fetchAndActivate()
    }

    companion object {
        /**
         * In seconds, so 3600 means fetches are throttled to at most one an hour.
         */
        private const val FETCH_MINIMUM_INTERVAL = 3600L
    }
}
