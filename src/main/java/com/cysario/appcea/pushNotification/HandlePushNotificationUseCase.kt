/*
 * Contract for turning an incoming push message into notifications, and for building the
 * notification used for Marketing Cloud messages.
 */
package com.cysario.appcea.pushNotification

import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.notifications.NotificationMessage

interface HandlePushNotificationUseCase {

    operator fun invoke(remoteMessage: RemoteMessage)

    fun getSalesforceNotification(notificationMessage: NotificationMessage): NotificationCompat.Builder
}
