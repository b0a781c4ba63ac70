/*
 * Holds loyalty point values that move between Android components as a Parcel or through Java
 * serialization; CREATOR rebuilds an instance by handing the Parcel to the secondary constructor.
 */
package com.cysario.appcea.domian.model.detail

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@Deprecated(
    message = "Use LoyaltyPointsInfoDTO class",
    replaceWith = ReplaceWith(
        "LoyaltyPointsInfoDTO"
    )
)
class LoyaltyPointsInfo() : Parcelable, Serializable {
    var points = 0
    var desc: String? = null
    var descAndroid: String? = null
    var info: String? = null
    var fidelityOptIn: Boolean = false

    /**
     * Fields are written in the exact order the Parcel constructor reads them, so reordering
     * either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points)
        parcel.writeString(desc)
        parcel.writeString(descAndroid)
        parcel.writeString(info)
        // Stored as byte 1 or 0; any nonzero byte reads back as true.
        parcel.writeByte(if (fidelityOptIn) 1 else 0)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        points = parcel.readInt()
        desc = parcel.readString()
        descAndroid = parcel.readString()
        info = parcel.readString()
        fidelityOptIn = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyPointsInfo> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointsInfo = LoyaltyPointsInfo(parcel)

        override fun newArray(size: Int): Array<LoyaltyPointsInfo?> = arrayOfNulls(size)
    }
}
