/*
 * Turns a geofence hit into a proximity push for the store whose acronym arrives as the callback
 * id. onReceive asks checkStoreIsUnableToSendPush whether that store is blocked, using a
 * SessionManager map keyed by store acronym whose values are read as yyyy-MM-dd dates. If the
 * store is not blocked, it clears the store's entry, fetches the message from SmartPushRepository,
 * shows it on success and records a new date for the store. A recorded date blocks pushes for a
 * number of days read from SessionFirebaseManager. Subscriptions collect in one
 * CompositeDisposable owned by the shared instance from newInstance.
 */
package com.cysario.appcea.util.smartPush.receivers

import android.content.Context
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.smartPush.NotificationSender
import com.cysario.appcea.util.smartPush.geofences.GeofenceInterface
import com.cysario.appcea.util.smartPush.repository.SmartPushRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PushByApproximation(val context : Context) : GeofenceInterface.Callback {

    companion object {
        private var pushByApproximation : PushByApproximation? = null

        fun newInstance(context: Context) : PushByApproximation {
            if (pushByApproximation == null) pushByApproximation =
                PushByApproximation(context)

            return pushByApproximation as PushByApproximation
        }
    }

    private val repository : SmartPushRepository =
        SmartPushRepository()

    private val compositeDisposable =
        CompositeDisposable()

    private val session =
        SessionManager.getInstance(context)

    private val sessionFirebase =
        SessionFirebaseManager.getInstance(context)

    /**
     * Used both to write today for comparison and to parse stored values, so blocking works by
     * calendar day.
     */
    private val dateFormatter: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd")

    private val notificationSender : NotificationSender =
        NotificationSender.newInstance(context)

    private fun checkStoreIsUnableToSendPush(storeAcronym: String): Boolean {
        val currentDate = Date()

        // With no stored entries, no store is blocked.
        if(session.smartPushStoresUnableToSendPush().isEmpty()){
            return false
        }

        // A push to any store today blocks every store, so at most one push is sent per day across
        // all stores.
        if(session.smartPushStoresUnableToSendPush().containsValue(dateFormatter.format(currentDate))){
            return true
        }

        val storeFromMap = session.smartPushStoresUnableToSendPush().get(storeAcronym)

        // A store with no entry, or an empty one, is not blocked.
        if(storeFromMap.isNullOrEmpty()){
            return false
        }

        // Parsing gives midnight of the stored day; with 3 block days the limit is midnight of
        // day+3, so the store stays blocked through the end of day+2.
        val storeDate = dateFormatter.parse(storeFromMap)

        val cal: Calendar = Calendar.getInstance()
        cal.time = storeDate
        cal.add(Calendar.DATE, sessionFirebase.smartPushNumDaysToBlockPushs())
        return currentDate.before(cal.time)
    }

    override fun onReceive(
        event: GeofencingEvent,
        triggeringGeofences: List<Geofence>,
        storeAcronym: String
    ) {
        // When smart push is off, the event is dropped without touching stored state.
        if(sessionFirebase.isSmartPushEnabled()){
            if (checkStoreIsUnableToSendPush(storeAcronym)) {
                notificationSender.sendPushTest("ERRO já recebeu push hoje")
                return
            }

            // Logged-out users get an empty name in the request.
            val username = if (session.isLoggedIn()) session.getUser().firstName else ""
            // The entry is cleared before the fetch, so if the fetch fails the store stays
            // unblocked.
            session.removeSmartPushStoreUnableToSendPush(storeAcronym)
            // The fetch runs on the io scheduler and its results arrive on the main thread.
            val flowable = repository.getPush(storeAcronym, username).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

            compositeDisposable.add(
                flowable.subscribe({
                    NotificationSender.newInstance(context).send(it, "type_default_push")
                    // The block is recorded only after a successful fetch, starting the block
                    // period for this store.
                    session.addSmartPushStoreUnableToSendPush(storeAcronym, Date())
                },
                    {
                        notificationSender.sendPushTest("ERRO ao pegar msg de aproximação")
                    })
            )
        }
    }

    /**
     * Failures reported through the callback are ignored.
     */
    override fun onFailure(error: String) {}
}
