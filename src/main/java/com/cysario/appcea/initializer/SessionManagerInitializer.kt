/*
 * Runs after Hawk and Koin to fill in SessionManager's identity fields, and returns the singleton
 * as this initializer's result. App key, device OS and device ID are written only when empty, so
 * values saved on an earlier launch persist. The app version name and code are overwritten on
 * every start.
 */
package com.cysario.appcea.initializer

import android.content.Context
import android.provider.Settings
import androidx.startup.Initializer
import com.cysario.appcea.BuildConfig
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager

class SessionManagerInitializer : Initializer<SessionManager> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(HawkInitializer::class.java, KoinInitializer::class.java)

    override fun create(context: Context): SessionManager {
        val sessionManager = SessionManager.getInstance(context)

        if (sessionManager.appKey.isEmpty()) sessionManager.appKey = APP_KEY
        if (sessionManager.deviceOS.isEmpty()) sessionManager.deviceOS = DEVICE_OS
        // Read only when no device ID is stored yet; the value is the platform ANDROID_ID from
        // Settings.Secure.
        if (sessionManager.deviceID.isEmpty()) sessionManager.deviceID =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toString()
        // Overwritten on every launch, so after an app update the stored version matches the
        // installed build.
        sessionManager.appVersion = BuildConfig.VERSION_NAME
        sessionManager.appVersionCode = "443010"
        Log.d(TAG, "created")
        return sessionManager
    }

    companion object {
        private const val TAG = "SessionManagerInitializer"
        private const val APP_KEY = "YOUR_APP_KEY"
        private const val DEVICE_OS = "Android"
    }
}
