/*
 * Registers circular geofences with the Play services geofencing client so that their transitions
 * start GeofenceTransitionsIntentService. build checks location permission, makes a Geofence with
 * createGeofence, wraps it in a request from buildGeofencingRequest and passes it to addGeofences
 * together with one lazily created PendingIntent. removeGeofences uses that same PendingIntent, so
 * it drops every geofence registered through build at once. newInstance keeps one shared instance,
 * built from the first context it receives.
 */
package com.cysario.appcea.util.smartPush.geofences

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.PendingIntentUtil
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.smartPush.GeofenceTransitionsIntentService

open class GeofencesUtils constructor(private val context: Context) {

    /**
     * Created once at construction from the held context; being open, a subclass can supply
     * another client.
     */
    open val client: GeofencingClient = LocationServices.getGeofencingClient(context)

    companion object {
        private var geofencesUtils: GeofencesUtils? = null

        fun newInstance(context: Context): GeofencesUtils {
            if (geofencesUtils == null) geofencesUtils = GeofencesUtils(context)
            return geofencesUtils as GeofencesUtils
        }
    }

    /**
     * Built on first use by build or removeGeofences and reused afterwards, so adding and removing
     * refer to the same intent.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        createPendingIntent()
    }

    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(context, GeofenceTransitionsIntentService::class.java)
        return PendingIntent.getService(
            context,
            0,
            intent,
            PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Millisecond clock modulo 10000, giving ids from 0 to 9999; for example, a clock ending in
     * 12345 yields 2345.
     */
    private fun getUniqueId() = (System.currentTimeMillis() % 10000).toInt()

    /**
     * This method does not check permission itself; only build does, so direct callers must
     * already hold location access.
     */
    @SuppressLint("MissingPermission")
    fun addGeofences(geofence: Geofence, pendingIntent: PendingIntent) {
        client.addGeofences(buildGeofencingRequest(geofence), pendingIntent).run {
            addOnSuccessListener { }
            addOnFailureListener { }
        }
    }

    /**
     * Without location permission nothing is registered, and the caller is not told.
     */
    fun build(latLng: LatLng, radius: Float, transition: Int, requestId : String?) {
        val hasPermissionLocation = CustomLocation.newInstance(context).hasPermissionToAccessLocation()

        if (hasPermissionLocation) createGeofence(latLng, radius, transition, requestId)?.let {
            addGeofences(it , geofencePendingIntent)
        }
    }

    fun buildGeofencingRequest(geofence: Geofence): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // A geofence the device is already inside fires a dwell alert once the loitering delay
            // has passed.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
            addGeofences(listOf(geofence))
        }.build()
    }

    fun createGeofence(latLong: LatLng, radius: Float, trasitionType : Int, requestId : String?): Geofence {
        return Geofence.Builder().apply {
            // A null requestId falls back to the clock-based id.
            setRequestId(requestId ?: getUniqueId().toString())
            setCircularRegion(latLong.latitude, latLong.longitude, radius)
            // Dwell is always added to the requested types; for example, enter (1) becomes 1 or 4
            // = 5.
            setTransitionTypes(trasitionType or Geofence.GEOFENCE_TRANSITION_DWELL)
            // Read on each call and passed to the builder, which expects milliseconds.
            setLoiteringDelay(SessionFirebaseManager.getInstance(context).delayToSendPush())
            setExpirationDuration(Geofence.NEVER_EXPIRE)
        }.build()
    }

    fun removeGeofences() {
        // The returned task is not observed, so a failed removal goes unnoticed.
        client.removeGeofences(geofencePendingIntent)
    }
}
