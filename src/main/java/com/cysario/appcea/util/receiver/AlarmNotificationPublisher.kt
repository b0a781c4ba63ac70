/*
 * Receives a scheduled alarm broadcast that carries a prebuilt notification and posts it only
 * while the main cart still has items and the stored alarm configuration is not empty. After
 * posting, it marks the alarm at the intent's position as shown and stores the current time as the
 * last cart reminder in the session. Any exception along the way is sent to error tracking instead
 * of escaping the receiver.
 */
package com.cysario.appcea.util.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.convertToString
import ela.cea.app.common.util.extension.isNullOrEmpty
import java.util.Date

class AlarmNotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("AbandonedCart", "Alarm triggered. Sending notification.")
        try {
            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification = intent.getParcelableExtra<Notification>(NOTIFICATION)
            // Missing extras fall back to 0, so an intent without them posts with id 0 and marks
            // alarm 0.
            val notificationId = intent.getIntExtra(NOTIFICATION_ID, 0)
            val notificationPos = intent.getIntExtra(NOTIFICATION_POS, 0)
            Log.e("AlarmNotificationPub", "onReceive: id:$notificationId pos: $notificationPos")

            when{
                GeneralUtils.hasItemsInMainCart(context) -> {
                    when{
                        !SessionManager.getInstance(context).alarmConfiguration.isNullOrEmpty() -> {
                            notificationManager.notify(notificationId, notification)
                            Log.d("AbandonedCart", "A notification is created.")

                            // Runs only after notify returns, so an alarm is marked shown only on
                            // the branch that posted its notification.
                            context.alarmShowed(notificationPos)
                        }
                        else ->
                            Log.d("AbandonedCart", "Preferences alarms are empty. Notification was not created.")
                    }
                }
                else ->
                    Log.d("AbandonedCart", "Cart is empty. Notification was not created.")
            }
        }
        catch (exception: Exception) {
            // This also catches failures inside alarmShowed, such as a position the stored
            // configuration cannot index.
            TrackingError.send(exception)
        }
    }

    private fun Context.alarmShowed(pos: Int){
        val sessionManager = SessionManager.getInstance(this)
        val alarms = sessionManager.alarmConfiguration
        alarms[pos].showed = true
        // The changed configuration is assigned back so the session stores the updated shown flag.
        sessionManager.alarmConfiguration = alarms

        // The also block only logs the timestamp and leaves the value unchanged; runCatching keeps
        // a date formatting failure from stopping this assignment.
        SessionManager.getInstance(this).lastCartReminder = System.currentTimeMillis().also {
            runCatching {
                Log.d(
                    "AbandonedCart",
                    "Last abandoned cart showed at ${
                        Date(it).convertToString("dd/MM/yyyy HH:mm", "GMT-3")}.")
            }
        }

        Log.d("AbandonedCart", "Alarm with position $pos marked as showed.")
    }

    companion object {
        var NOTIFICATION = "notification"
        var NOTIFICATION_ID = "notification-id"
        var NOTIFICATION_POS = "notification-pos"
    }
}
