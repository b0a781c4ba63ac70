/*
 * An immutable coordinate pair that can pass between Android components as a Parcel holding two
 * doubles.
 */
package com.cysario.appcea.domian.model

import android.os.Parcel
import android.os.Parcelable

data class LocationViewModel(
    val latitude: Double,
    val longitude:Double
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationViewModel> {
        override fun createFromParcel(parcel: Parcel): LocationViewModel {
            return LocationViewModel(parcel)
        }

        override fun newArray(size: Int): Array<LocationViewModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Latitude is read first and longitude second, matching the write order; swapping them would
     * silently exchange the coordinates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),

        )
}
