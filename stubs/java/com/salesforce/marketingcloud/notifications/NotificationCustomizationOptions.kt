// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): how the app builds the SDK's notifications.
package com.salesforce.marketingcloud.notifications

class NotificationCustomizationOptions private constructor(val notificationBuilder: NotificationManager.NotificationBuilder) {
    companion object {
        @JvmStatic
        fun create(notificationBuilder: NotificationManager.NotificationBuilder): NotificationCustomizationOptions =
            NotificationCustomizationOptions(notificationBuilder)
    }
}
