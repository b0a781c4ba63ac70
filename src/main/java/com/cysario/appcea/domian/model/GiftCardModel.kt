/*
 * Makes a gift card parcelable. writeToParcel writes the inherited fields in a fixed order, the
 * Parcel constructor reads them back in that order, and CREATOR lets Android rebuild instances.
 */
package com.cysario.appcea.domian.model

import android.os.Parcel
import android.os.Parcelable

class GiftCardModel() : GiftCardViewModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(provider)
        parcel.writeString(caption)
        // Each boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        parcel.writeByte(if (isInUse) 1 else 0)
        parcel.writeString(redemptionCode)
        parcel.writeDouble(value)
        parcel.writeDouble(usedValue)
        parcel.writeByte(if (isCredit) 1 else 0)
        parcel.writeString(providerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardModel> {
        override fun createFromParcel(parcel: Parcel): GiftCardModel {
            return GiftCardModel(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must keep the exact order and types of writeToParcel, because a field added on one
     * side only shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        provider = parcel.readString()
        caption = parcel.readString()
        isInUse = parcel.readByte() != 0.toByte()
        redemptionCode = parcel.readString()
        value = parcel.readDouble()
        usedValue = parcel.readDouble()
        isCredit = parcel.readByte() != 0.toByte()
        providerName = parcel.readString()
    }
}
