/*
 * Holds a store's display text: additional info, address, friendly name, shipping estimate and
 * shipping price, all as nullable strings. It can be carried in a Parcel or through Java
 * serialization, and nested inside CheckoutDeliverySellerViewModel.
 */
package com.cysario.appcea.domian.model.checkout.delivery

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CheckoutDeliveryStoreInfoViewModel() : Parcelable, Serializable {
    var additionalInfo: String? = null
    var address: String? = null
    var friendlyName: String? = null
    var shippingEstimate: String? = null
    var shippingPrice: String? = null

    /**
     * Reads the five strings in the exact order writeToParcel writes them; a change to one side
     * must be mirrored in the other.
     */
    constructor(parcel: Parcel) : this() {
        additionalInfo = parcel.readString()
        address = parcel.readString()
        friendlyName = parcel.readString()
        shippingEstimate = parcel.readString()
        shippingPrice = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(additionalInfo)
        parcel.writeString(address)
        parcel.writeString(friendlyName)
        parcel.writeString(shippingEstimate)
        parcel.writeString(shippingPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDeliveryStoreInfoViewModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutDeliveryStoreInfoViewModel {
            return CheckoutDeliveryStoreInfoViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutDeliveryStoreInfoViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
