/*
 * Holds a checkout name and address as two nullable strings so they can be passed between Android
 * components in a Parcel; the Parcel constructor reads them back in the order writeToParcel writes
 * them.
 */
package com.cysario.appcea.domian.model.checkout.address

import android.os.Parcel
import android.os.Parcelable

class CheckoutAddressViewModel() : Parcelable {
    var name: String? = null
    var address: String? = null

    /**
     * Reads name before address; swapping either side would put each value into the other field.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        address = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutAddressViewModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutAddressViewModel {
            return CheckoutAddressViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutAddressViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
