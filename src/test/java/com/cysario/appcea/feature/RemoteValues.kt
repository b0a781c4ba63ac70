package com.cysario.appcea.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cysario.appcea.util.remoteConfig.RemoteConfigSyncTest

/**
 * Remote config values served to the app as the stand-in reads them (the file named by -Dremoteconfig.values),
 * fetched and activated now; clear() leaves none (the getters answer from the app's defaults again).
 */
object RemoteValues {
    fun set(vararg values: Pair<String, String>) {
        RemoteConfigSyncTest.servedAtStart(*values)
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
            fetchAndActivate()
        }
    }

    fun clear() {
        set()
        System.clearProperty("remoteconfig.values")
    }
}
