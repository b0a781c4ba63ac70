package com.cysario.appcea.pushNotification

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications, and the way to the system screen that changes it. */
class NotificationsPreferenceHelper(private val context: Context) {

    fun notificationsAreEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openSystemNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
