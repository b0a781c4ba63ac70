/*
 * Holds the delivery channel chosen at checkout and its list of per-seller details, and can be
 * passed between Android components as a Parcel or through Java serialization. The parcel
 * constructor and writeToParcel share one field order: three strings, the typed seller list, then
 * the count. CREATOR rebuilds instances through that constructor.
 */
package com.cysario.appcea.domian.model.checkout.delivery

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class CheckoutDeliveryViewModel() : Parcelable, Serializable {
    var deliveryChannel: String? = null
    var deliveryChannelName: String? = null
    var deliveryChannelNameOrderPlaced: String? = null
    var sellers: List<CheckoutDeliverySellerViewModel> = emptyList()
    /**
     * Evaluated once at construction, while sellers is still empty, so it starts at 0 and
     * afterwards holds only what is assigned or read from a parcel.
     */
    var sellersCount = sellers.size

    /**
     * Exact string match, so a null channel gives false.
     */
    fun isStoreDelivery() = deliveryChannel == "storeDelivery"

    constructor(parcel: Parcel) : this() {
        deliveryChannel = parcel.readString()
        deliveryChannelName = parcel.readString()
        deliveryChannelNameOrderPlaced = parcel.readString()
        // A null list in the parcel becomes an empty list here, so sellers is never null.
        sellers = parcel.createTypedArrayList(CheckoutDeliverySellerViewModel.CREATOR) ?: mutableListOf()
        sellersCount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryChannel)
        parcel.writeString(deliveryChannelName)
        parcel.writeString(deliveryChannelNameOrderPlaced)
        parcel.writeTypedList(sellers)
        parcel.writeInt(sellersCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDeliveryViewModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutDeliveryViewModel {
            return CheckoutDeliveryViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutDeliveryViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
