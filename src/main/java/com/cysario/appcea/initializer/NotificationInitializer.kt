/*
 * Runs at app startup, after SessionManagerInitializer, to create the notification channel and
 * then check whether the user allows notifications. The current permission is always written to
 * Firebase Analytics as the user property push_permission, then compared with the state stored in
 * SessionManager. Only when the two differ is the stored value updated and a tracking event sent,
 * so each change is tracked once rather than on every launch.
 */
package com.cysario.appcea.initializer

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.startup.Initializer
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils

class NotificationInitializer
 : Initializer<Unit> {

    // SessionManager must be ready first, because checkNotificationState reads and writes its
    // stored notification state.
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(SessionManagerInitializer::class.java)

    override fun create(context: Context) {
        GeneralUtils.createNotificationChannel(context)
        checkNotificationState(context)
    }

    private fun checkNotificationState(context: Context) {
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // Stored form of the flag, 1 for enabled and 0 for disabled, which is what
        // notificationsHasChanged compares against.
        val notificationValue = if (notificationsEnabled) 1 else 0

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty("push_permission", if (notificationsEnabled) "1" else "0")
        val trackingUtils = TrackingUtils.newInstance(context, firebaseAnalytics)
        val sessionManager = SessionManager.getInstance(context)

        if (notificationsHasChanged(notificationsEnabled, sessionManager.notificationState)) {
            sessionManager.notificationState = notificationValue
            trackingUtils.eventTracking(notificationsEnabled)
        }

        Log.d(TAG, "created")
    }

    /**
     * return true if the notification is enable
     * and the last notification state is disable
     * or
     * return true if the notification is disable
     * and the last notification state is enable
     *
     */
    private fun notificationsHasChanged(notificationState: Boolean, ultimaNotificacaoSetada: Int?): Boolean {
        // A null stored state counts as disabled. So on the first run with notifications on, true
        // != false reports a change. With notifications on and a stored 1, true != true reports
        // none.
        return (notificationState != (ultimaNotificacaoSetada!= null && ultimaNotificacaoSetada == 1))
    }

    companion object {
        private const val TAG = "NotificationInitializer"
    }
}
