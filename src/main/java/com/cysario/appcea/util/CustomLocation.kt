package com.cysario.appcea.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.cysario.appcea.util.receiver.LocationReceiver
import com.cysario.appcea.util.selfCheckout.SelfCheckoutManager

/**
 * Holds its first context for its whole life, because newInstance keeps one shared instance.
 */
class CustomLocation(private val mContext: Context) {
    var isInForeground = false
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds.
     */
    private val ONE_DAY: Int = 24 * 60 * 60 * 1000

    // Location Service
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationUpdated(locationResult.lastLocation)
        }
    }

    /**
     * Returns the [LocationRequest] for the fused location updates.
     */
    private fun getLocationRequest(): LocationRequest {
        val request = LocationRequest()
        // 3,600,000 ms is one hour and 60,000 ms is one minute. An update is also skipped unless
        // the device has moved at least 50 metres.
        request.interval = 3600000
        request.fastestInterval = 60000
        request.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        request.smallestDisplacement = 50f
        return request
    }

    /**
     * Returns the [PendingIntent] for the location updates through a broadcast
     */
    private val pendingIntent: PendingIntent
        get() {
            val intent = Intent(mContext, LocationReceiver::class.java)
            intent.action = LocationReceiver.ACTION_PROCESS_UPDATES
            // The fixed request code 0 and fixed action make every call return the same
            // PendingIntent. That lets removeLocationUpdates(pendingIntent) match the one
            // registered earlier. It is mutable because Play services fills the LocationResult in; an
            // immutable one would reach LocationReceiver without it.
            return PendingIntent.getBroadcast(
                mContext,
                0,
                intent,
                PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT, isMutable = true)
            )
        }

    /**
     * Sets the location request parameters and the location updates through a local fused client
     */
    @SuppressLint("MissingPermission")
    private fun setLocationUpdatesGranted() {
        // The lint warning is suppressed because setLocationUpdates calls this only after
        // hasPermissionToAccessLocation returns true.
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        mFusedLocationClient.requestLocationUpdates(getLocationRequest(), pendingIntent)
    }


    /**
     * Stop receiving location updates.
     */
    fun cancelLocationUpdates() {
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        // Both kinds of registration are removed, so this can be called whichever way updates were
        // requested.
        mFusedLocationClient.removeLocationUpdates(locationCallback)
        mFusedLocationClient.removeLocationUpdates(pendingIntent)
    }

    /**
     * Returns the last saved user location.
     */
    fun getLastLocation(): LatLng? {
        return SessionManager.getInstance(mContext).lastLocation
    }

    /**
     * Checks if the user has granted the location permission to the app.
     */
    fun hasPermissionToAccessLocation(): Boolean {
        // Both permissions are required, so a grant of coarse location alone returns false.
        return mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Saves the updated location as the last location and passes it on to the self checkout manager,
     * together with whether the app is in the foreground.
     */
    fun locationUpdated(location: Location?) {
        //Send to SelfCheckoutManager
        if (location != null) {
            // Null locations are ignored. The location is saved before the self checkout manager
            // gets it.
            setLastLocation(LatLng(location.latitude, location.longitude))

            SelfCheckoutManager.newInstance(mContext).locationUpdated(location, isInForeground)
        }
    }

    fun setLastLocation(latLng: LatLng?) {
        SessionManager.getInstance(mContext).lastLocation = latLng
    }

    /**
     * Requests the location updates if the user has granted the location permission to the app.
     */
    fun setLocationUpdates() {
        if (hasPermissionToAccessLocation())setLocationUpdatesGranted()
    }

    companion object {
        private lateinit var customLocation: CustomLocation

        fun newInstance(context: Context): CustomLocation {
            // Later calls return the same instance and ignore the context they pass.
            if (!this::customLocation.isInitialized) customLocation = CustomLocation(context)
            return customLocation
        }
    }


}
