/*
 * Posts local notifications that open StartActivity with a SMART_PUSH extra. In send, the channel
 * is ensured first, then the intent is built and wrapped by a TaskStackBuilder into a
 * PendingIntent. The notification is then built and posted. TYPE_DEFAULT_PUSH is the one type that
 * gets the UTM extras and the louder, max-priority style. Instances come from the companion, which
 * keeps the first one it creates.
 */
package com.cysario.appcea.util.smartPush

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import android.app.NotificationChannel
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.cysario.appcea.util.PendingIntentUtil
import com.cysario.appcea.util.smartPush.domains.SmartPushModel

class NotificationSender(val context: Context){

    /**
     * The same id is used to create the channel and to build every notification. On API 26 and
     * later, notifications are posted to this channel.
     */
    private val NOTIFICATION_CHANNEL_ID = "br.com.pelnenia.appb2c.channel"

    /**
     * Only TYPE_DEFAULT_PUSH adds the utm_source, utm_medium and utm_campaign extras. Every other
     * type carries only SMART_PUSH.
     */
    private fun getIntentNotification(typePush : String): Intent {
        return if(typePush == SmartPushConstants.TYPE_DEFAULT_PUSH){
            Intent(context.applicationContext, StartActivity::class.java).apply {
                putExtra("SMART_PUSH", typePush)
                putExtra("utm_source", "firebase")
                putExtra("utm_medium", "notification")
                putExtra("utm_campaign", "Z_AUT_MIS_PSH_T00M_00000000_AproximacaoLoja")
            }
        } else{
            Intent(context.applicationContext, StartActivity::class.java)
                .putExtra("SMART_PUSH", typePush)
        }
    }

    /**
     * The default type adds the default sound, vibration, max priority and local-only. Other types
     * get a plain notification that still auto-cancels on tap.
     */
    private fun buildNotification(
        typePush : String,
        title: String?,
        message: String?,
        notificationPendingIntent: PendingIntent?
    ): Notification = if (typePush == SmartPushConstants.TYPE_DEFAULT_PUSH){
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setLocalOnly(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(notificationPendingIntent)
            .build()
    } else {
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(notificationPendingIntent)
            .setAutoCancel(true)
            .build()
    }

    private fun getNotificationManager(): NotificationManager {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. The channel is created just once, when
        // missing, and is named after the app_name string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                val channelName = context.getString(R.string.app_name)
                notificationManager.createNotificationChannel(
                    NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }

        return notificationManager
    }

    /**
     * Adds the parent chain that the manifest declares for MainActivityNew, then the notification
     * intent on top.
     */
    private fun getTaskStackBuilder(intent: Intent): TaskStackBuilder {
        return TaskStackBuilder
            .create(context)
            .addParentStack(MainActivityNew::class.java)
            .addNextIntent(intent)
    }

    /**
     * Takes the last four digits of the clock in milliseconds, e.g. 1700000012345 % 10000 = 2345,
     * so ids stay within 0 to 9999 and repeat every 10 seconds.
     */
    private fun getUniqueId() = ((System.currentTimeMillis() % 10000).toInt())

    fun sendPushTest(title: String, msg: String? = ""){
        // No-op: test pushes are not sent.
    }

    fun send(push: SmartPushModel, typePush : String){

        val title = push.title
        val body = push.body

        val notificationManager = getNotificationManager()
        val notificationIntent = getIntentNotification(typePush)

        val taskStackBuilder = getTaskStackBuilder(notificationIntent)
        // The request code and the notification id come from two separate getUniqueId calls, so
        // the two can differ. FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent
        // that already exists.
        val notificationPendingIntent = taskStackBuilder.getPendingIntent(
                getUniqueId(),
                PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val notification = buildNotification(typePush, title, body, notificationPendingIntent)
        notificationManager.notify(getUniqueId(), notification)

    }

    companion object {
        private var notificationSender: NotificationSender? = null
        /**
         * Keeps the first instance created. The context passed on later calls is ignored.
         */
        fun newInstance(context: Context): NotificationSender {
            // let {} returns Unit, which is never null, so the elvis branch runs only while no
            // instance is stored.
            notificationSender?.let {}
                ?: NotificationSender(context).apply { notificationSender = this }
            return notificationSender!!
        }
    }
}
