/*
 * Groups a name, the available PickupSpeed options and an optional postal code into one
 * Parcelable, writing the list as a typed list between the two strings.
 */
package com.cysario.appcea.domian.model.pickup

import android.os.Parcel
import android.os.Parcelable

data class PickupResult(val name: String, val options: List<PickupSpeed>, val cep : String?) :
    Parcelable {
    /**
     * A null list from createTypedArrayList falls back to an empty ArrayList, so options is never
     * null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.createTypedArrayList(PickupSpeed.CREATOR) ?: ArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeTypedList(options)
        parcel.writeString(cep)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickupResult> {
        override fun createFromParcel(parcel: Parcel): PickupResult {
            return PickupResult(parcel)
        }

        override fun newArray(size: Int): Array<PickupResult?> {
            return arrayOfNulls(size)
        }
    }
}
