/*
 * Tags Crashlytics reports with the session email as user id at startup; when that email is empty,
 * setUserId is skipped and the user id stays unset.
 */
package com.cysario.appcea.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager

class CrashlyticsInitializer : Initializer<Unit> {
    companion object {
        private const val TAG = "CrashlyticsInitializer"
    }

    override fun create(context: Context) {
        if (SessionManager.getInstance(context).emailOrEmpty.isNotEmpty()) {
            FirebaseCrashlytics.getInstance().setUserId(SessionManager.getInstance(context).emailOrEmpty)
        }

        Log.d(TAG, "created")
    }

    /**
     * App Startup runs SessionManagerInitializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(SessionManagerInitializer::class.java)
    }
}
