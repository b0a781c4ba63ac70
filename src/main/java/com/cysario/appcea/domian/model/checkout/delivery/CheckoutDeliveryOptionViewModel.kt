/*
 * Describes the delivery choices for one item: a list of SLA options, the SLA key chosen among
 * them, and a marketplace flag. It survives both Parcel and Java serialization. Its selectedSla
 * getter finds the chosen option in slas.
 */
package com.cysario.appcea.domian.model.checkout.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckoutDeliveryOptionViewModel() : Parcelable, Serializable {
    /**
     * Stays -1 unless set.
     */
    var itemIndex: Int = -1
    /**
     * Gson reads the JSON key selectedSla into this string, which leaves the name selectedSla free
     * for the computed option below.
     */
    @SerializedName("selectedSla")
    var selectedSlaStr: String? = null
    var slas: List<CheckoutDeliverySlaViewModel> = listOf()
    var isMarketPlace: Boolean = false

    constructor(parcel: Parcel) : this() {
        itemIndex = parcel.readInt()
        selectedSlaStr = parcel.readString()
        // A null list in the Parcel becomes an empty list, so slas is never null.
        slas = parcel.createTypedArrayList(CheckoutDeliverySlaViewModel) ?: arrayListOf()
        // The boolean travels as one byte, where 1 is written for true and any nonzero byte reads
        // back as true.
        isMarketPlace = parcel.readByte() != 0.toByte()
    }

    /**
     * Returns the first option whose sla matches selectedSlaStr ignoring case, so "Express" finds
     * "express", or null if none matches; when both are null they count as equal.
     */
    val selectedSla: CheckoutDeliverySlaViewModel?
        get() = slas.firstOrNull { it.sla.equals(selectedSlaStr, ignoreCase = true) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemIndex)
        parcel.writeString(selectedSlaStr)
        parcel.writeTypedList(slas)
        parcel.writeByte(if(isMarketPlace) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDeliveryOptionViewModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutDeliveryOptionViewModel {
            return CheckoutDeliveryOptionViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutDeliveryOptionViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
