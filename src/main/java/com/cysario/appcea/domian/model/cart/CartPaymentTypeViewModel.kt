/*
 * Describes one payment type in a cart transaction: its system name, instalment count and value.
 * It can travel through a Parcel or Java serialization. The Parcel constructor and writeToParcel
 * keep one field order, and CREATOR lets Android rebuild instances.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CartPaymentTypeViewModel() : Serializable, Parcelable {
    // region Properties
    var paymentSystemName: String? = null
    var installments: Long = 0
    var value: Double = .0
    // endregion

    // region Parcelable
    constructor(parcel: Parcel) : this() {
        // Must match writeToParcel's order of string, long, then double, or the values are read
        // into the wrong fields.
        paymentSystemName = parcel.readString()
        installments = parcel.readLong()
        value = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentSystemName)
        parcel.writeLong(installments)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartPaymentTypeViewModel> {
        override fun createFromParcel(parcel: Parcel): CartPaymentTypeViewModel {
            return CartPaymentTypeViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CartPaymentTypeViewModel?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
