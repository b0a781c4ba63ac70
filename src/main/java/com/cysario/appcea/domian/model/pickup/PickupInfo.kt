/*
 * Pairs a title with body text and round-trips both through a Parcel, title first and text second.
 */
package com.cysario.appcea.domian.model.pickup

import android.os.Parcel
import android.os.Parcelable

data class PickupInfo(val title: String, val text: String) : Parcelable {
    /**
     * toString() turns a null read into the text "null", so both properties stay non-null after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickupInfo> {
        override fun createFromParcel(parcel: Parcel): PickupInfo {
            return PickupInfo(parcel)
        }

        override fun newArray(size: Int): Array<PickupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
