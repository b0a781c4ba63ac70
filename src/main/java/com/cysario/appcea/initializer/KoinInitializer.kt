/*
 * Starts the app-wide Koin container with all feature modules once Hawk storage is built, and
 * returns the KoinApplication for App Startup to keep as this initializer's result.
 */
package com.cysario.appcea.initializer

import android.content.Context
import androidx.startup.Initializer
import com.cysario.appcea.refactoring.platform.di.AppFeatures
import com.cysario.appcea.util.Log
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.logger.Level

class KoinInitializer : Initializer<KoinApplication> {
    companion object {
        private const val TAG = "KoinInitializer"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(HawkInitializer::class.java)
    }

    @Throws(KoinAppAlreadyStartedException::class)
    override fun create(context: Context): KoinApplication {
        // startKoin throws KoinAppAlreadyStartedException if Koin is already running, so this must
        // execute at most once per process.
        val app = startKoin {
            // Level.NONE turns Koin's own logging off; workManagerFactory lets WorkManager build
            // workers through Koin.
            androidLogger(Level.NONE)
            androidContext(context)
            workManagerFactory()

            modules(AppFeatures.getAllModules())
        }
        Log.d(TAG, "created")
        return app
    }
}
