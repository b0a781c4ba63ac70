// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): the default notification builder and the open-tracking intent (this stand-in tracks nothing, so it hands the intent back).
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

object NotificationManager {
    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder
    }

    @JvmStatic
    fun getDefaultNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage,
        channelId: String,
        smallIconResId: Int
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIconResId)
            .setContentTitle(notificationMessage.title())
            .setContentText(notificationMessage.alert())
            .setAutoCancel(true)

    @JvmStatic
    fun redirectIntentForAnalytics(
        context: Context,
        pendingIntent: PendingIntent,
        notificationMessage: NotificationMessage,
        autoCancel: Boolean
    ): PendingIntent = pendingIntent
}
