/*
 * Starts the Marketing Cloud SDK at launch and reacts to its status callback. On success it
 * refreshes the contact key and reports the app version when it differs from the one stored in the
 * session. On failure it logs and records an exception in Crashlytics. Errors thrown by the
 * startup call are logged and swallowed, so launch continues.
 */
package com.cysario.appcea.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cysario.appcea.pushNotification.marketingCloud.MarketingCloudUtil
import com.cysario.appcea.refactoring.feature.salesforce.domain.ContactKeyUseCase
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import org.koin.java.KoinJavaComponent

class MarketingCloudInitializer : Initializer<Unit> {
    companion object {
        private const val TAG = "MarketingCloudInitializer"
        const val SUCCESS_INICIALIZATION_MSG = "Marketing Cloud init was successful."
        const val FAILURE_INICIALIZATION_MSG = "Marketing Cloud failed to initialize."
    }

    /**
     * These three lazy Koin lookups resolve on first use, so they need KoinInitializer, which
     * dependencies lists first.
     */
    private val marketingCloudUtil: MarketingCloudUtil by KoinJavaComponent.inject(MarketingCloudUtil::class.java)

    private val contactKeyUseCase: ContactKeyUseCase by KoinJavaComponent.inject(ContactKeyUseCase::class.java)

    private val sessionManager: SessionManager by KoinJavaComponent.inject(SessionManager::class.java)

    override fun create(context: Context) {
        try {
            marketingCloudUtil.initMarketingCloudSdk { initializationStatus ->
                onInitialized(context, initializationStatus)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "", ex)
        }
        Log.d(TAG, "created")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // App Startup creates all four listed initializers before this one, so Koin, session data
        // and Crashlytics setup are in place before any status is handled.
        return listOf(
            KoinInitializer::class.java,
            SessionManagerInitializer::class.java,
            CrashlyticsInitializer::class.java,
            NotificationInitializer::class.java
        )
    }

    private fun onInitialized(context: Context, initializationStatus: InitializationStatus) {
        val status = initializationStatus.status
        // 1 is the SDK's success status
        if (status == 1) {
            Log.d(TAG, SUCCESS_INICIALIZATION_MSG)
            contactKeyUseCase.updateContactKey(false)
            sendCurrentVersion(context)
        } else {
            Log.e(TAG, FAILURE_INICIALIZATION_MSG)
            sendInitializationError()
        }
    }

    private fun sendCurrentVersion(context: Context) {
        // Everything after the first hyphen is dropped, e.g. "5.2.0-beta" becomes "5.2.0"; a null
        // versionName becomes an empty string.
        val versionName =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
                .split("-").first()

        if (sessionManager.getAppVersionForMC() != versionName) {
            marketingCloudUtil.sendAppVersion("App_Version_Current")
        }
    }

    private fun sendInitializationError() {
        // A new Exception is built here so the failure shows in Crashlytics as a non-fatal report
        // carrying this message.
        FirebaseCrashlytics.getInstance().recordException(Exception(FAILURE_INICIALIZATION_MSG))
    }
}
