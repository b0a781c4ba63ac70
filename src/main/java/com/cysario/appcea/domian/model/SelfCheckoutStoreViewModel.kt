/*
 * Describes a self checkout store with optional coordinates and passes it through a Parcel. It
 * also tells whether a given point is closer to the store than the radius read from
 * SessionFirebaseManager.
 */
package com.cysario.appcea.domian.model

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.cysario.appcea.util.SessionFirebaseManager

class SelfCheckoutStoreViewModel() : Parcelable {

    var name: String? = null
    var description: String? = null
    var latitude: Double? = null
    var longitude: Double? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        // writeValue keeps a null coordinate apart from zero, which writeDouble could not do.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The distance comes from Location.distanceBetween in meters. If either store coordinate is
     * null, the array keeps its default 0f and the result is 0.
     */
    private fun getDistance(lat: Double, lng: Double): Float {
        val distance = FloatArray(1)
        if (latitude != null && longitude != null) {
            Location.distanceBetween(latitude!!, longitude!!, lat, lng, distance)
        }
        return distance[0]
    }

    /**
     * The comparison is strict: with a radius of 200, a distance of 150 gives true and a distance
     * of exactly 200 gives false. A store without coordinates counts as distance 0.
     */
    fun isInsideRadius(context: Context, latitude: Double, longitude: Double): Boolean {
        return getDistance(latitude, longitude) < SessionFirebaseManager.getInstance(context).constantSelfCheckoutRadius
    }

    companion object CREATOR : Parcelable.Creator<SelfCheckoutStoreViewModel> {
        override fun createFromParcel(parcel: Parcel): SelfCheckoutStoreViewModel {
            return SelfCheckoutStoreViewModel(parcel)
        }

        override fun newArray(size: Int): Array<SelfCheckoutStoreViewModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        description = parcel.readString()
        // as? Double turns a written null back into null instead of throwing.
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
    }
}
