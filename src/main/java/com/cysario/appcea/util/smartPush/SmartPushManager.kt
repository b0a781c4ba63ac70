/*
 * Keeps a cached list of stores and registers geofences around the nearest ones and around the
 * user's last saved location, and sends a notification when that location already lies inside a
 * store offering a discount voucher. checkFeature starts the flow: it fetches stores only when the
 * cache is empty or outdated, and the result passes through updateListOfStores, then
 * updateGeofences, then createStoresGeofences. Shared state lives in SessionManager (stores, last
 * location, the voucher-shown flag) and SessionFirebaseManager (radii and the enable flag).
 * requestLocation separately registers location updates delivered to
 * LocationUpdatesBroadcastReceiver, and checkNotificationType hands geofencing events to
 * PushByApproximation.
 */
package com.cysario.appcea.util.smartPush

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.cysario.appcea.ui.activity.discount.LocationUpdatesBroadcastReceiver
import com.cysario.appcea.util.CacheStoreValidator
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.PendingIntentUtil
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.smartPush.domains.SmartPushStoreModel
import com.cysario.appcea.util.smartPush.geofences.GeofencesUtils
import com.cysario.appcea.util.smartPush.receivers.PushByApproximation
import com.cysario.appcea.util.smartPush.repository.SmartPushRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class SmartPushManager(context: Context) {

    private val context: Context
    private val session: SessionManager
    private val sessionFirebase: SessionFirebaseManager
    private val dateFormatter: SimpleDateFormat
    private val geofencesUtils: GeofencesUtils
    private val repository: SmartPushRepository
    private val compositeDisposable = CompositeDisposable()
    private val notificationSender: NotificationSender

    /**
     * Public switch that, together with the remote smart push flag, gates checkNotificationType;
     * it starts true.
     */
    var isPushByApproximation = true
    /**
     * Holds the voucher features of the last store found within the store radius; it is cleared
     * only after the voucher notification is sent, so a value can carry over between calls of
     * checkIfDeviceIsInsideOfStore.
     */
    private var storeHasDiscount: List<String>? = null

    init {
        this.context = context
        session = SessionManager.getInstance(context)
        sessionFirebase = SessionFirebaseManager.getInstance(context)
        dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        geofencesUtils = GeofencesUtils.newInstance(context)
        repository = SmartPushRepository()
        notificationSender = NotificationSender.newInstance(context)
    }

    fun onFailure(error: String) {
        notificationSender.sendPushTest("Erro - $error")
    }

    fun updateGeofences() {
        // Keeps stores within 25 km of the last saved location. Without one, no fence is built.
        val lastLocation = session.lastLocation ?: return
        val listStoresFiltered = session.smartPushStores.filter {
            it.isInsideUserRadius(
                context,
                lastLocation.latitude,
                lastLocation.longitude
            )
        }

        // Sorts nearest first only when more than 97 stores survive, so the 97 fenced in
        // createStoresGeofences are the closest; for example, 120 stores within 25 km are sorted
        // and the 23 farthest get no fence, while 97 or fewer keep their order and all can be
        // fenced.
        val finalList = if (listStoresFiltered.size > 97) {
            listStoresFiltered.sortedWith(Comparator { a, b ->
                compareValues(
                    a.getStoreDistanceFromUserLastLocation(context),
                    b.getStoreDistanceFromUserLastLocation(context)
                )
            })
        } else listStoresFiltered

        createStoresGeofences(finalList)
    }

    fun updateListOfStores(updatedListOfStores: List<SmartPushStoreModel>) {
        // Existing geofences are removed before the list is overwritten, and only if a previous
        // list was saved.
        if (session.smartPushStores.size != 0) geofencesUtils.removeGeofences()
        session.smartPushStores = updatedListOfStores
        // Marks the cache as refreshed now, before the fences are rebuilt from the new list.
        session.setStoresIsUpdated(true)
        session.setDateStoresLastUpdate(Date())
        updateGeofences()
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread; success replaces the saved list
     * and rebuilds the fences, and failure sends two test notifications instead.
     */
    private fun getStores() {
        compositeDisposable.add(
            repository.getStores()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { stores ->
                        updateListOfStores(stores)
                    },
                    { error ->
                        onFailure(error.message.toString())
                        notificationSender.sendPushTest("Erro ao recuperar lojas")
                    }
                )
        )
    }


    /**
     * When the stores are present and the cache is current, nothing happens here, so the fences
     * are not rebuilt either.
     */
    fun checkFeature() {
        val isOutdated =
            CacheStoreValidator.isCacheOutdated(
                session,
                sessionFirebase
            )

        val storesIsNullOrEmpty = session.smartPushStores.isNullOrEmpty()

        if (storesIsNullOrEmpty || isOutdated) {
            getStores()
        }
    }

    @SuppressLint("MissingPermission")
    private fun createUserGeofence() {

        if (session.lastLocation != null) {
            val latitude = session.lastLocation?.latitude!!
            val longitude = session.lastLocation?.longitude!!
            geofencesUtils.build(
                session.lastLocation!!,
                sessionFirebase.smartPushDeviceRadius().toFloat(),
                2,
                "user_geofence"
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun createStoresGeofences(listSmartPushStores: List<SmartPushStoreModel>) {
        // Resetting the flag before the loop lets a store the device is already in trigger the
        // voucher notification once again after each rebuild.
        SessionManager.getInstance(context).setShowDiscountInsideStore(false)
        listSmartPushStores.forEachIndexed { index, smartPushStoreModel ->
            checkIfDeviceIsInsideOfStore(smartPushStoreModel)
            // Only the first 97 stores get a geofence
            if (index < 97 && smartPushStoreModel.longitude != null && smartPushStoreModel.latitude != null) {
                geofencesUtils.build(
                    latLng = LatLng(
                        smartPushStoreModel.latitude!!,
                        smartPushStoreModel.longitude!!
                    ),
                    radius = sessionFirebase.smartPushStoreRadius().toFloat(),
                    transition = 1,
                    requestId = smartPushStoreModel.acronym
                )
            }
        }
        // The user fence is built after all the store fences.
        createUserGeofence()
    }

    /**
     * Needs location permission and a saved location; it compares the straight-line distance in
     * meters with the remote store radius, so with a radius of 100 a distance of 80 picks up the
     * store's voucher features.
     */
    fun checkIfDeviceIsInsideOfStore(smartPushStores: SmartPushStoreModel) {
        if (CustomLocation.newInstance(context).hasPermissionToAccessLocation() && session.lastLocation != null) {
            val latitude = session.lastLocation?.latitude!!
            val longitude = session.lastLocation?.longitude!!
            if (smartPushStores.latitude != null && smartPushStores.longitude != null) {
                val distance = FloatArray(1)
                Location.distanceBetween(
                    smartPushStores.latitude!!,
                    smartPushStores.longitude!!,
                    session.lastLocation?.latitude!!,
                    session.lastLocation?.longitude!!,
                    distance
                )
                if (distance[0] < sessionFirebase.smartPushStoreRadius()) {
                    // Exact, case-sensitive match; a store with null features leaves the value
                    // null.
                    storeHasDiscount =
                        smartPushStores.features?.filter { it.equals("discountVoucher", ignoreCase = false) }
                }

                // Sends at most once until createStoresGeofences resets the flag, then clears the
                // stored features.
                if (!storeHasDiscount.isNullOrEmpty() && !SessionManager.getInstance(context).showDiscountInsideStore()) {
                    notificationSender.sendPushTest("Está na loja com voucher")
                    SessionManager.getInstance(context).setShowDiscountInsideStore(true)
                    storeHasDiscount = null
                }
            }
        }
    }

    /**
     * Intervals are in milliseconds: 3,600,000 is one hour, and the fastest interval allows
     * updates as often as every 5 seconds.
     */
    private fun getLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            interval = 3600000L
            fastestInterval = 5000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            maxWaitTime = 50L
        }
    }

    fun checkNotificationType(
        geofencingEvent: GeofencingEvent,
        triggeringGeofences: List<Geofence>,
        storeAcronym: String
    ) {
        // Unless both flags are true, the event is dropped without any notification.
        if (sessionFirebase.isSmartPushEnabled && isPushByApproximation) PushByApproximation.newInstance(
            context
        )
            .onReceive(
                geofencingEvent, triggeringGeofences, storeAcronym
            )
    }

    /**
     * A fixed request code of 0 with FLAG_UPDATE_CURRENT makes repeated calls yield a matching
     * PendingIntent for the same receiver and action.
     */
    private fun getPendingIntentForLocation(): PendingIntent {
        val intent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
        intent.action = "br.com.pelnenia.appb2c.ACTION_PROCESS_UPDATES"
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // Without location permission the call silently does nothing.
        if (CustomLocation.newInstance(context).hasPermissionToAccessLocation()) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            fusedLocationClient.requestLocationUpdates(
                getLocationRequest(),
                getPendingIntentForLocation()
            )
        }
    }

    companion object {
        private var smartPushManager: SmartPushManager? = null

        /**
         * The first context passed is kept for the life of the instance; later contexts are
         * ignored.
         */
        fun newInstance(context: Context): SmartPushManager {
            if (smartPushManager == null) smartPushManager = SmartPushManager(context)
            return smartPushManager!!
        }
    }
}
