/*
 * Schedules abandoned-cart notifications with AlarmManager. scheduleNotification first re-arms the
 * alarm list saved in SessionManager. If the main cart has items, it then cancels those alarms and
 * arms a new one-entry list. For each entry, setAlarm builds the notification and a broadcast
 * PendingIntent to AlarmNotificationPublisher, computes the trigger time and picks a repeating,
 * exact or windowed alarm. Alarms are told apart by their list position, which serves as the
 * broadcast request code and is how cancelNotification finds them.
 */
package com.cysario.appcea.util.cartReminder

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.PendingIntentUtil
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.receiver.AlarmNotificationPublisher
import ela.cea.app.common.util.extension.convertToString
import java.util.Calendar
import java.util.Date

class CartReminder private constructor(private val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private val sessionManager: SessionManager = SessionManager.getInstance(context)

    /**
     * setAlarm assigns this before calling any setter, and the three alarm setters read it instead
     * of taking a parameter, so they work only after that assignment.
     */
    private var pendingIntent: PendingIntent? = null

    private fun setAlarmWindow(triggerMillis: Long) {
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerMillis, ALARM_WINDOW_TIME, pendingIntent)
        runCatching {
            val triggerDate = Calendar.getInstance().apply {
                timeInMillis = triggerMillis
                // Adding the window length lets the log show both ends of the delivery range, so a
                // 14:00 trigger logs 14:00-14:10.
                add(Calendar.MILLISECOND, ALARM_WINDOW_TIME.toInt())
            }.time.convertToString(format = "HH:mm", timezone = "GMT-3")
            Log.d(TAG, "Alarm scheduled to trigger between ${getScheduleDate(triggerMillis)}-${triggerDate}")
        }
    }

    @SuppressLint("MissingPermission")
    private fun setExactAlarm(triggerMillis: Long) {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent)
        runCatching { Log.d(TAG, "Alarm scheduled to trigger at ${getScheduleDate(triggerMillis)}") }
    }

    private fun setRepeatingAlarm(firstTriggerMillis: Long, cartReminderModel: CartReminderModel) {
        // The interval getter already returns milliseconds, so it goes straight in as the repeat
        // period.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstTriggerMillis, cartReminderModel.interval.toLong(),pendingIntent)
        runCatching {
            val intervalMinutes = cartReminderModel.interval.toLong() / 1000 /60
            Log.d(TAG, "Alarm scheduled to ${getScheduleDate(firstTriggerMillis)} and repeats after ${intervalMinutes} minutes.")
        }
    }

    private fun setAlarm(pos: Int, cartReminderModels: List<CartReminderModel>, cartReminderModel: CartReminderModel) {
        pendingIntent = getBroadcastPendingIntent(pos, getNotification())
        val previousIntervalMilis = when (pos) {
            0 -> 0
            else -> cartReminderModels[pos - 1].interval
        }
        // With two entries of 60 minutes each, entry 0 fires at now + 1 h and entry 1 at now + 60
        // min + 60 min = now + 2 h. Only the previous entry's interval is added, not the running
        // sum.
        val triggerMillis = System.currentTimeMillis() + cartReminderModel.interval + previousIntervalMilis
        // Repeating entries are armed whatever showed says. One-shot entries are skipped once
        // shown, until cancelNotification resets the flag, and are otherwise rate-limited below.
        if (cartReminderModel.repeat) {
            setRepeatingAlarm(triggerMillis, cartReminderModel)
        } else if (cartReminderModel.showed) {
            Log.d(TAG, "Alarm already shown. Skipping alarm schedule.")
        } else {
            // With the default frequency of 1440 minutes, a new alarm is armed only if the last
            // reminder recorded in SessionManager is more than 24 h old.
            val nextTimeToShowAlarmTimestamp = sessionManager.getLastCartReminder() + cartReminderModel.frequency
            if (nextTimeToShowAlarmTimestamp < System.currentTimeMillis()) setAlarmCompat(triggerMillis)
            else runCatching {
                val nextTimeToShowAlarmDate = Date(nextTimeToShowAlarmTimestamp).convertToString(format = "dd/MM/yyyy HH:mm", timezone = "GMT-3")
                Log.d(TAG, "Alarm skipped. Alarm frequency: ${cartReminderModel.frequency / 1000 / 60}min. Next abandoned alarm can be triggered after $nextTimeToShowAlarmDate")
            }
        }
    }

    /**
     * A null argument means reuse the saved configuration. The returned list, not the argument, is
     * what gets armed, and each entry's position in it becomes its request code.
     */
    private fun setAlarms(cartReminderModels: List<CartReminderModel>?) {
        Log.d(TAG, "Setting alarms.")
        val alarmList = saveNewAlarmConfigurationAndGetToUse(cartReminderModels)
        alarmList?.forEachIndexed { i, cartReminderModel ->
            setAlarm(i, alarmList, cartReminderModel)
        }
    }

    private fun setAlarmCompat(triggerMillis: Long) {
        // Below Android 12 an exact alarm is set; from Android 12 on, a 10-minute delivery window
        // is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) setExactAlarm(triggerMillis)
        else setAlarmWindow(triggerMillis)
    }

    private fun getScheduleDate(millis: Long) = Calendar.getInstance().apply {
        timeInMillis = millis
    }.time.convertToString(format = "dd/MM/yyyy HH:mm", timezone = "GMT-3")

    /**
     * The comparison uses CartReminderModel.equals, which ignores showed, so a new list that
     * differs only in that flag keeps the saved entries and their flags.
     */
    private fun saveNewAlarmConfigurationAndGetToUse(newConfig: List<CartReminderModel>?): List<CartReminderModel>? {
        Log.d(TAG, "Saving alarms in preferences.")
        val currentConfig = sessionManager.getAlarmConfiguration()
        return when {
            newConfig == null -> {
                Log.d(TAG, "Using alarms from preferences.")
                currentConfig
            }
            currentConfig != newConfig -> {
                Log.d(TAG, "There are new alarms from fixed values.")
                sessionManager.setAlarmConfiguration(newConfig)
                Log.d(TAG, "Using alarms from fixed values.")
                newConfig
            }
            else -> {
                Log.d(TAG, "Alarms didn't changed. Reusing alarms from preferences.")
                currentConfig
            }
        }
    }

    private fun getNotification(): Notification {
        val startActivityIntent = Intent(context, StartActivity::class.java).apply {
            putExtra("deeplink", "appcea://cart")
            putExtra("utm_source", "firebase")
            putExtra("utm_medium", "notification")
            putExtra("utm_campaign", "Z_AUT_MIS_PSH_T00M_00000000_AbandonoCarrinho")
        }
        val notificationId = 1255003090
        val pendingIntent = PendingIntent.getActivity(context, notificationId, startActivityIntent, PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT))
        val builder = NotificationCompat.Builder(context).apply {
            setContentTitle(context.getString(R.string.cart_reminder_title))
            setContentText(context.getString(R.string.cart_reminder_text))
            setSmallIcon(R.drawable.ic_notification)
            setContentIntent(pendingIntent)
            setDefaults(Notification.DEFAULT_VIBRATE)
            setPriority(Notification.PRIORITY_DEFAULT)
            setChannelId(context.getString(R.string.default_channel_id))
            setAutoCancel(true)
        }
        return builder.build()
    }

    /**
     * Using pos as the request code gives each list entry its own broadcast PendingIntent. Reusing
     * a pos updates the existing one's extras through FLAG_UPDATE_CURRENT.
     */
    private fun getBroadcastPendingIntent(pos: Int, notification: Notification): PendingIntent {
        Log.d(TAG, "Creating notification pending intent.")
        val notificationIntent = Intent(context, AlarmNotificationPublisher::class.java).apply {
            putExtra(AlarmNotificationPublisher.NOTIFICATION_ID, 1)
            putExtra(AlarmNotificationPublisher.NOTIFICATION_POS, pos)
            putExtra(AlarmNotificationPublisher.NOTIFICATION, notification)
        }
        return PendingIntent.getBroadcast(
                context, pos, notificationIntent, PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    fun scheduleNotification() {
        Log.d(TAG, "Scheduling abandoned cart alarm.")
        // This runs even when the cart is empty, so previously saved alarms stay armed.
        setAlarms(null) // Reschedule alarms saved in preferences
        if (GeneralUtils.hasItemsInMainCart(context)) {
            Log.d(TAG, "Abandoned cart detected.")
            val abandonedCartReminder = mutableListOf(CartReminderModel(CART_REMINDER_MODEL_INTERVAL, false, CART_REMINDER_MODEL_FREQUENCY))
            // Cancelling first clears the alarms just re-armed and resets every saved showed flag
            // before the new list is compared and stored.
            cancelNotification()
            setAlarms(abandonedCartReminder)
        }
        else Log.d(TAG, "Empty cart detected. Alarm wasn't scheduled.")
    }

    fun cancelNotification() {
        Log.d(TAG, "Cancelling all alarms saved in preferences.")
        val alarmIntent = Intent(context, AlarmNotificationPublisher::class.java)
        val alarmList = sessionManager.getAlarmConfiguration()
        alarmList.forEachIndexed { i, cartReminderModel ->
            alarmManager.cancel(PendingIntent.getBroadcast(context, i, alarmIntent, PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT)))
            cartReminderModel.showed = false
        }
        sessionManager.setAlarmConfiguration(alarmList)
    }

    companion object {
        fun newInstance(context: Context): CartReminder {
            return CartReminder(context)
        }
        /**
         * These are minutes; CartReminderModel converts them to milliseconds when read, so 60
         * becomes one hour and 1440 one day.
         */
        private const val CART_REMINDER_MODEL_INTERVAL = 60
        private const val CART_REMINDER_MODEL_FREQUENCY = 1440
        private const val ALARM_WINDOW_TIME = 10 * 60 * 1000L
        private const val ALARM_HOMOLOG_TRIGGER_MILLIS = 5 * 60 * 1000

        const val TAG = "AbandonedCart"
    }
}
