// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): keeps the push token and shows marketing-cloud pushes (data `_sid` = "SFMC") through the app's builder.
package com.salesforce.marketingcloud.messages.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushMessageManager internal constructor(private val config: MarketingCloudConfig) {
    private val preferences = config.context.getSharedPreferences("sfmc_standin", Context.MODE_PRIVATE)

    fun setPushToken(token: String) {
        preferences.edit().putString("push_token", token).apply()
    }

    /** Shows a marketing-cloud push; false for any other message. */
    fun handleMessage(remoteMessage: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(remoteMessage)) return false
        val context = config.context
        val message = NotificationMessage(remoteMessage.data)
        val builder = config.notificationCustomizationOptions?.notificationBuilder?.setupNotificationBuilder(context, message)
            ?: return false
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        manager.notify(remoteMessage.data["_m"].orEmpty().hashCode(), builder.build())
        return true
    }

    companion object {
        @JvmStatic
        fun isMarketingCloudPush(remoteMessage: RemoteMessage): Boolean = remoteMessage.data["_sid"] == "SFMC"
    }
}
