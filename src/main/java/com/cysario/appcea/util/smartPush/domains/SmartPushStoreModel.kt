/*
 * Store entry built on StoreViewModel that adds distance helpers for geofence selection. Both
 * helpers measure meters with Location.distanceBetween into a one-element array that stays 0 when
 * coordinates are missing. isInsideUserRadius checks a point against a fixed 25 km limit, and
 * getStoreDistanceFromUserLastLocation measures from the saved session location.
 */
package com.cysario.appcea.util.smartPush.domains

import android.content.Context
import android.location.Location
import android.os.Parcelable
import com.cysario.appcea.domian.model.StoreViewModel
import com.cysario.appcea.util.SessionManager
import kotlinx.parcelize.Parcelize

@Parcelize
class SmartPushStoreModel : StoreViewModel(), Parcelable {
    /**
     * A store without coordinates returns 0 here, so isInsideUserRadius treats it as inside the
     * radius.
     */
    private fun getDistance(latitude: Double, longitude: Double): Float {
        val distance = FloatArray(1)

        if (this.latitude != null && this.longitude != null) Location.distanceBetween(
            this.latitude!!,
            this.longitude!!,
            latitude,
            longitude,
            distance
        )

        return distance[0]
    }

    /**
     * Returns 0 when there is no saved location or the store has no coordinates, as getDistance
     * does.
     */
    fun getStoreDistanceFromUserLastLocation(context: Context): Float {
        val distance = FloatArray(1)
        val location = SessionManager.getInstance(context).lastLocation

        if (location != null && this.latitude != null && this.longitude != null) {
            Location.distanceBetween(
                location.latitude,
                location.longitude,
                this.latitude!!,
                this.longitude!!,
                distance
            )
        }

        return distance[0]
    }

    /**
     * The limit is 25,000 meters: a store 30 km away gives 30000, which is not below 25000, so it
     * returns false.
     */
    fun isInsideUserRadius(context: Context, latitude: Double, longitude: Double): Boolean {
        return getDistance(latitude, longitude) < 25000f
    }

}
