package com.cysario.appcea.initializer

import android.content.Context
import androidx.startup.Initializer
import com.cysario.appcea.R
import com.cysario.appcea.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import standin.keystore.AndroidKeyStoreProvider

/**
 * First of the start: library manifests aren't merged, so Firebase's own init provider never runs. FirebaseApp is
 * started here from the options in res/values (placeholders: there is no google-services.json), before the
 * Crashlytics, Analytics and Remote Config calls of the initializers after it. It also installs the
 * AndroidKeyStore stand-in (stubs/) that the session storage and the payment module's key store need here.
 */
class FirebaseInitializer : Initializer<FirebaseApp> {
    companion object {
        private const val TAG = "FirebaseInitializer"
    }

    override fun create(context: Context): FirebaseApp {
        AndroidKeyStoreProvider.install()
        val app = FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder()
                .setApplicationId(context.getString(R.string.google_app_id))
                .setApiKey(context.getString(R.string.google_api_key))
                .setGcmSenderId(context.getString(R.string.gcm_defaultSenderId))
                .setProjectId(context.getString(R.string.firebase_project_id))
                .build()
        )
        Log.d(TAG, "created")
        return app
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
