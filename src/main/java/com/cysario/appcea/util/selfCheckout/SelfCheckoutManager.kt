/*
 * Tracks which self-checkout stores the device is inside from location updates and keeps one of
 * them as the active store. schedule() starts or cancels location updates. locationUpdated()
 * decides whether to refetch the store list, and checkStores() splits stores into those now inside
 * their radius and those previously entered but now outside. Each enter or leave runs at once or
 * after an AlarmManager broadcast delay. All state lives in SessionManager as lists matched by
 * store description: stores in, out, pending-in and pending-out, the active store, and the cart.
 * Active-store changes are posted on EventBus, and the user is notified on entry and when the cart
 * is cleared.
 */
package com.cysario.appcea.util.selfCheckout

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.RingtoneManager
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.StoreController
import com.cysario.appcea.domian.model.SelfCheckoutStoreViewModel
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.PendingIntentUtil
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.receiver.SelfCheckoutEnterStoreDelayReceiver
import com.cysario.appcea.util.receiver.SelfCheckoutLeaveStoreDelayReceiver
import com.cysario.appcea.util.removeIfCompat
import ela.cea.app.common.util.extension.isNullOrEmpty
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Holds no state of its own besides system services and session singletons, so separate instances
 * created with the same context act on the same persisted lists.
 */
class SelfCheckoutManager(private val mContext: Context) {

    companion object {
        const val TAG = "SelfCheckoutManager"

        fun newInstance(context: Context): SelfCheckoutManager {
            return SelfCheckoutManager(context)
        }
    }

    /**
     * Identifiers passed to logStore to tag entry and leave transitions.
     */
    private val NOTIFICATION_LOG_ENTERED_ID = 100100
    private val NOTIFICATION_LOG_LEAVE_ID = 100102

    /**
     * The entered and leave IDs are also offsets added to a store's description hash to form
     * per-store alarm request codes.
     */
    private val NOTIFICATION_ENTERED_ID = 10100
    private val NOTIFICATION_ENTERED_DELAY_ID = 10101
    private val NOTIFICATION_LEAVE_ID = 10102


    private val notificationManager: NotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var alarmManager: AlarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private var sessionManager: SessionManager = SessionManager.getInstance(mContext)
    private var sessionFirebaseManager: SessionFirebaseManager = SessionFirebaseManager.getInstance(mContext)


    /**
     * Discards the self-checkout cart and tells the user, but only when the cart holds items and
     * no payment is pending, so a checkout in progress survives leaving or switching stores.
     */
    private fun clearCart() {
        val storeActive = sessionManager.cartSelfCheckout
        if (!storeActive?.items.isNullOrEmpty() && !sessionManager.isSelfCheckoutWaitingPayment) {
            sessionManager.cartSelfCheckout = null
            notificationManager.notify(
                0,
                getNotificationClearCart()
            )
        }

    }

    /**
     * Makes the given store the active one when the remote feature flag allows it. It first runs
     * disableSelfCheckout, which can clear the previous store's cart and posts an empty store
     * before the new store is posted. Subscribers therefore see a reset and then the new store.
     */
    private fun enableSelfCheckout(store: SelfCheckoutStoreViewModel) {
        val sessionFirebaseManager = SessionFirebaseManager.getInstance(mContext)
        if (sessionFirebaseManager.isFeatureSelfCheckoutEnabled) {
            disableSelfCheckout()
            Log.v(TAG, "enableSelfCheckout: " + store.name)
            sessionManager.selfCheckoutStoreActive = store
            EventBus.getDefault().post(store)

            // A negative interval turns the entry notification off; zero or more throttles it per
            // store description.
            val constantSelfCheckoutIntervalPush = sessionFirebaseManager.constantSelfCheckoutIntervalPush
            if (constantSelfCheckoutIntervalPush > -1) {
                val lastNotification = sessionManager.getSCLastNotification(store.description)
                // Example: with an interval of 3,600,000 ms and a last notification 1,800,000 ms
                // ago, the last time is newer than now minus the interval, so no notification is
                // shown.
                val minMillisecondsInInterval = System.currentTimeMillis() - constantSelfCheckoutIntervalPush
                if (lastNotification < minMillisecondsInInterval) {
                    sessionManager.setSCLastNotification(store.description, System.currentTimeMillis())
                    notificationManager.notify(
                        NOTIFICATION_ENTERED_ID,
                        getNotificationGoToSelfCheckout()
                    )
                }
            }
        }
    }

    /**
     * Records an immediate entry, ignoring stores already in the in-list. A store leaves the
     * out-list when it is entered.
     */
    private fun enterNow(store: SelfCheckoutStoreViewModel) {
        Log.v("SelfCheckout", "enterNow: " + store.name)
        val storesImIn = sessionManager.selfCheckoutStoresImIn
        val storesImOut = sessionManager.selfCheckoutStoresImOut
        val existStoreActive = storesImIn.any { it.description == store.description }

        if (!existStoreActive) {
            logStore(NOTIFICATION_LOG_ENTERED_ID, 1, store)

            storesImIn.add(store)
            storesImOut.removeIfCompat { it.description == store.description }
            sessionManager.selfCheckoutStoresImIn = storesImIn
            sessionManager.selfCheckoutStoresImOut = storesImOut
            // After the add, a size of 1 means this is the only store the user is in, so it
            // becomes active. Any further stores wait in the list until leaveNow promotes one.
            if (storesImIn.size < 2) {
                enableSelfCheckout(store)
            }
        }
    }

    /**
     * Schedules a deferred entry through SelfCheckoutEnterStoreDelayReceiver. The pending-in list
     * keeps a second alarm from being set while one for the same store description is recorded.
     */
    private fun enterWithDelay(storeViewModel: SelfCheckoutStoreViewModel, timeToWait: Long) {
        val storesImInDelay = sessionManager.selfCheckoutStoresImInDelay
        val existStoreActiveDelay = storesImInDelay.any { it.description == storeViewModel.description }

        if (!existStoreActiveDelay) {

            val triggerTime = System.currentTimeMillis() + timeToWait
            logStore(NOTIFICATION_LOG_ENTERED_ID, 1, storeViewModel, triggerTime)

            Log.v(TAG, "enterWithDelay: ${storeViewModel.name}; alarmTo: ${Date(triggerTime)}")
            // RTC_WAKEUP fires at a wall-clock time and wakes the device. set() lets the system
            // batch or defer the delivery, so the entry may arrive later than triggerTime.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, getPIEnteredDelayStore(storeViewModel))

            storesImInDelay.add(storeViewModel)
            sessionManager.selfCheckoutStoresImInDelay = storesImInDelay
        }
    }

    /**
     * Builds the cart-cleared notification. Tapping it opens StartActivity with campaign extras
     * but no deep link.
     */
    private fun getNotificationClearCart(): Notification {
        val newIntent = Intent(mContext.applicationContext, StartActivity::class.java)

        newIntent.putExtra("utm_source", "firebase")
        newIntent.putExtra("utm_medium", "notification")
        newIntent.putExtra("utm_campaign", "Z_AUT_MIS_PSH_T00M_00000000_SelfCheckout")

        val pendingIntent = PendingIntent.getActivity(mContext, -1796004254, newIntent,
            PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        return NotificationCompat.Builder(mContext)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(mContext, R.color.white))
            .setContentTitle(mContext.getString(R.string.notif_sc_clear_cart_title))
            .setContentText(mContext.getString(R.string.notif_sc_clear_cart_msg))
            .setStyle(NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.notif_sc_clear_cart_msg)))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setPriority(Notification.PRIORITY_MAX)
            .setChannelId(mContext.getString(R.string.sc_channel_id))
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Builds the entry notification, whose tap opens StartActivity with the self-checkout deep
     * link. It uses NOTIFICATION_ENTERED_ID as the request code, matching the ID that leaveNow
     * cancels.
     */
    private fun getNotificationGoToSelfCheckout(): Notification {
        val newIntent = Intent(mContext.applicationContext, StartActivity::class.java)
        newIntent.putExtra("deeplink", "appcea://" + DeepLinkUtil.DEEPLINK_SELFCHECKOUT)
        newIntent.putExtra("utm_source", "firebase")
        newIntent.putExtra("utm_medium", "notification")
        newIntent.putExtra("utm_campaign", "Z_AUT_MIS_PSH_T00M_00000000_SelfCheckout")
        val pendingIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ENTERED_ID, newIntent, PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT))

        // Read from the session, so enableSelfCheckout must store the active store before calling
        // this for the name to appear.
        val storeName = sessionManager.selfCheckoutStoreActive?.name

        return NotificationCompat.Builder(mContext)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(mContext, R.color.white))
            .setContentTitle(mContext.getString(R.string.notif_self_checkout_title))
            .setContentText(mContext.getString(R.string.notif_self_checkout_msg, storeName))
            .setStyle(NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.notif_self_checkout_msg, storeName)))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setPriority(Notification.PRIORITY_MAX)
            .setChannelId(mContext.getString(R.string.sc_channel_id))
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * The store is sent to the receiver as JSON under "extra_store". Because the request code
     * comes from the description hash and FLAG_UPDATE_CURRENT is set, re-arming the same store
     * reuses and updates one PendingIntent, and the later alarm replaces the earlier one.
     */
    private fun getPIEnteredDelayStore(store: SelfCheckoutStoreViewModel? = null): PendingIntent {
        val intent = Intent(mContext, SelfCheckoutEnterStoreDelayReceiver::class.java)

        if (store != null) {
            intent.putExtra("extra_store", Gson().toJson(store))
        }

        return PendingIntent.getBroadcast(
            mContext,
            store!!.description.hashCode() + NOTIFICATION_ENTERED_DELAY_ID,
            intent,
            PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }


    /**
     * Same scheme as the entry intent, offset by NOTIFICATION_LEAVE_ID so a store's enter and
     * leave alarms do not share a request code.
     */
    private fun getPILeaveDelayStore(store: SelfCheckoutStoreViewModel? = null): PendingIntent {
        val intent = Intent(mContext, SelfCheckoutLeaveStoreDelayReceiver::class.java)
        if (store != null) {
            intent.putExtra(
                "extra_store",
                Gson().toJson(store)
            )
        }
        return PendingIntent.getBroadcast(
            mContext,
            store!!.description.hashCode() + NOTIFICATION_LEAVE_ID,
            intent,
            PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Uses the cached store list when no refresh is required and the cache is not empty. Otherwise
     * it asks the server for stores around the position, saves the result with a fetch timestamp
     * that locationUpdated compares later, and then checks them.
     */
    private fun getStoresWithLocation(latitude: Double, longitude: Double, isInForeground: Boolean = false, updateList: Boolean = true) {
        Log.d("SelfCheckout", "getStoresWithLocation")

        val scStores = sessionManager.selfCheckoutStores

        if (!updateList && !scStores.isNullOrEmpty()) {
            checkStores(scStores, latitude, longitude, isInForeground)

        } else {
            val storeController = StoreController()
            storeController.storesAround(mContext, latitude, longitude, object : ServerCallback.BackListSelfCheckoutStore {
                override fun onSuccess(result: List<SelfCheckoutStoreViewModel>) {
                    Log.d("SelfCheckout", "/_location: $result")

                    sessionManager.selfCheckoutStores = result
                    sessionManager.lastGetSCStores = System.currentTimeMillis()

                    checkStores(result, latitude, longitude, isInForeground)
                }

                // A failed fetch leaves the session untouched, so no enter or leave happens for
                // this location.
                override fun onFailure(message: String) {}
            })
        }
    }

    /**
     * Removes the store from both lists and hides its entry notification if it was active.
     * Example: the user is in A (active) and B, and leaves A. The in-list becomes [B] and B is
     * enabled. Leaving B instead would keep A active.
     */
    private fun leaveNow(store: SelfCheckoutStoreViewModel) {
        logStore(NOTIFICATION_LOG_LEAVE_ID, 0, store)

        Log.v("SelfCheckout", "leaveNow: " + store.name)
        val storesImIn = sessionManager.selfCheckoutStoresImIn
        val storesImOut = sessionManager.selfCheckoutStoresImOut
        val storeActive = sessionManager.selfCheckoutStoreActive

        if (storeActive?.description == store.description) {
            notificationManager.cancel(NOTIFICATION_ENTERED_ID)
        }

        storesImIn.removeIfCompat { it.description == store.description }
        storesImOut.removeIfCompat { it.description == store.description }
        sessionManager.selfCheckoutStoresImIn = storesImIn
        sessionManager.selfCheckoutStoresImOut = storesImOut

        // With no stores left, self-checkout is switched off, which may also clear the cart.
        if (storesImIn.isEmpty()) {
            disableSelfCheckout()
        } else if (storeActive?.description == store.description) {
            enableSelfCheckout(storesImIn[0])  //se sai de uma loja entra automaticamente na outra
        }
    }

    /**
     * Schedules a deferred leave through SelfCheckoutLeaveStoreDelayReceiver, with the pending-out
     * list stopping duplicate alarms for one description.
     */
    private fun leaveWithDelay(storeViewModel: SelfCheckoutStoreViewModel, timeToWait: Long) {
        val storesImOutDelay = sessionManager.selfCheckoutStoresImOutDelay
        val existStoreActiveDelay = storesImOutDelay.any { it.description == storeViewModel.description }

        if (!existStoreActiveDelay) {
            val triggerTime = System.currentTimeMillis() + timeToWait
            logStore(NOTIFICATION_LOG_LEAVE_ID, 0, storeViewModel, triggerTime)

            Log.v(TAG, "leaveWithDelay: ${storeViewModel.name}; alarmTo: ${Date(triggerTime)}")
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, getPILeaveDelayStore(storeViewModel))

            storesImOutDelay.add(storeViewModel)
            sessionManager.selfCheckoutStoresImOutDelay = storesImOutDelay
        }
    }

    private fun logStore(id: Int, transition: Int, store: SelfCheckoutStoreViewModel, triggerTime: Long? = null) {
    }

    /**
     * Compares the position with the fetched stores and with the stores currently entered, then
     * enters or leaves each of them. The in-list is read before posting, so the deferred work
     * judges departures against that snapshot.
     */
    fun checkStores(result: List<SelfCheckoutStoreViewModel>, latitude: Double, longitude: Double, isInForeground: Boolean = false) {
        Log.v(TAG, "checkStores")
        val storesImIn = sessionManager.selfCheckoutStoresImIn
        if (result.isNotEmpty() || storesImIn.isNotEmpty()) {
            // Handler() binds to the calling thread's Looper, so this must be called from a thread
            // that has one. The work runs later on that queue, not inline.
            Handler().post {
                val storeIn = result.filter { it.isInsideRadius(mContext, latitude, longitude) }
                // Only stores already entered can be left; a store in storeIn that is already in
                // the list is ignored by enterNow.
                val storeLeft = storesImIn.filter { !it.isInsideRadius(mContext, latitude, longitude) }

                Log.d("SelfCheckout", "storeInside " + storeIn.map { it.name })
                Log.d("SelfCheckout", "storeLeft " + storeLeft.map { it.name })

                // Leaves run before entries. An immediate leave can therefore empty the in-list,
                // so an immediate entry in the same round counts as the first store and becomes
                // active.
                storeLeft.forEach { store ->
                    leaveStore(store, sessionFirebaseManager.constantSelfCheckoutTimeDisable)
                }

                storeIn.forEach { store ->
                    val delay = if (isInForeground) 0L else sessionFirebaseManager.constantSelfCheckoutTimeStart
                    enterStore(store, delay)
                }
            }
        }
    }

    /**
     * Clears the active store and may clear the cart. With clearAll it also drops every in, out
     * and pending list, which happens when the feature is switched off.
     */
    fun disableSelfCheckout(clearAll: Boolean = false) {
        Log.v(TAG, "disableSelfCheckout")

        clearCart()

        sessionManager.selfCheckoutStoreActive = null
        // An empty store model is the event that tells subscribers no store is active.
        EventBus.getDefault().post(SelfCheckoutStoreViewModel())

        if (clearAll) {
            sessionManager.selfCheckoutStoresImOutDelay = null
            sessionManager.selfCheckoutStoresImInDelay = null
            sessionManager.selfCheckoutStoresImIn = null
            sessionManager.selfCheckoutStoresImOut = null
        }
    }

    /**
     * A delay of zero or less enters at once; any positive delay goes through an alarm.
     */
    fun enterStore(store: SelfCheckoutStoreViewModel, timeToWait: Long = 0L) {
        Log.v(TAG, "enterStore: ${store.name}; timeToWait: $timeToWait")

        if (timeToWait <= 0) {
            enterNow(store)
        } else {
            enterWithDelay(store, timeToWait)
        }
    }

    /**
     * A delay of zero or less leaves at once; any positive delay goes through an alarm.
     */
    fun leaveStore(store: SelfCheckoutStoreViewModel, timeToWait: Long = 0L) {
        Log.v(TAG, "leaveStore: ${store.name}; timeToWait: $timeToWait")

        if (timeToWait <= 0) {
            leaveNow(store)
        } else {
            leaveWithDelay(store, timeToWait)
        }
    }

    /**
     * Entry point for each new position. When the feature flag is off it wipes all self-checkout
     * state instead of checking stores.
     */
    fun locationUpdated(location: Location, isInForeground: Boolean) {
        if (SessionFirebaseManager.getInstance(mContext).isFeatureSelfCheckoutEnabled) {
            Log.v(TAG, "locationUpdated: $location")

            val sessionManager = SessionManager.getInstance(mContext)
            val remoteConfig = SessionFirebaseManager.getInstance(mContext)

            // Refresh the store list unless it was fetched after the last remote update
            val updateList = try {
                val updateDate = Date(remoteConfig.constantSelfCheckoutLastListUpdate)
                // Example: a list fetched at 1,000 ms with a remote update at 2,000 ms gives true,
                // so the list is refetched. A fetch at 3,000 ms reuses the cache.
                sessionManager.lastGetSCStores < updateDate.time
            } catch (e: Exception) {
                // If the remote value cannot be read, the list is refetched.
                true
            }

            getStoresWithLocation(location.latitude, location.longitude, isInForeground, updateList)
        } else {
            disableSelfCheckout(true)
        }
    }

    /**
     * Starts location updates when the feature is on. Otherwise it stops them and clears all
     * self-checkout state.
     */
    fun schedule() {
        if (SessionFirebaseManager.getInstance(mContext).isFeatureSelfCheckoutEnabled) {
            CustomLocation.newInstance(mContext).setLocationUpdates()
        } else {
            CustomLocation.newInstance(mContext).cancelLocationUpdates()
            disableSelfCheckout(true)
        }
    }

}
