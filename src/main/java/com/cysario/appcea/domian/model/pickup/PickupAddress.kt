/*
 * Carries an optional postal address plus a LocationViewModel through Android Parcels, so it can
 * travel in Intents or Bundles. Every field is nullable, and the Parcel constructor reads them
 * back in exactly the order writeToParcel writes them.
 */
package com.cysario.appcea.domian.model.pickup

import android.os.Parcel
import android.os.Parcelable
import com.cysario.appcea.domian.model.LocationViewModel

data class PickupAddress(
    val postalCode: String?,
    val city: String?,
    val state: String?,
    val neighborhood: String?,
    val street: String?,
    val number: String?,
    val complement: String?,
    val location: LocationViewModel?
) : Parcelable {
    /**
     * Reads fields in the same sequence writeToParcel wrote them; reordering either side would
     * shift every value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(LocationViewModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(neighborhood)
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(complement)
        // Written last, so the constructor's readParcelable call with the LocationViewModel class
        // loader must also stay last.
        parcel.writeParcelable(location, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickupAddress> {
        override fun createFromParcel(parcel: Parcel): PickupAddress {
            return PickupAddress(parcel)
        }

        override fun newArray(size: Int): Array<PickupAddress?> {
            return arrayOfNulls(size)
        }
    }
}
