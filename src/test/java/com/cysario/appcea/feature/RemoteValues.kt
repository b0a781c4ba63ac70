package com.cysario.appcea.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.File
import java.util.Properties

/**
 * Remote config values served to the app as the stand-in reads them (the file named by -Dremoteconfig.values),
 * fetched and activated now; clear() leaves none (the getters answer from the app's defaults again).
 */
object RemoteValues {
    fun set(vararg values: Pair<String, String>) {
        val file = File.createTempFile("remoteconfig", ".properties").apply { deleteOnExit() }
        file.outputStream().use { out -> Properties().apply { values.forEach { (k, v) -> setProperty(k, v) } }.store(out, null) }
        System.setProperty("remoteconfig.values", file.path)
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
