/*
 * Carries a seller's id and name as nullable strings. It can be moved in a Parcel or through Java
 * serialization, and the Parcel constructor reads the fields in the order writeToParcel writes
 * them.
 */
package com.cysario.appcea.domian.model.checkout.delivery

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CheckoutDeliverySellerInfoViewModel() : Parcelable, Serializable {
        var id: String? = null
        var name: String? = null

        /**
         * The order here must match writeToParcel: id first, then name.
         */
        constructor(parcel: Parcel) : this() {
                id = parcel.readString()
                name = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR :
                Parcelable.Creator<CheckoutDeliverySellerInfoViewModel> {
                override fun createFromParcel(parcel: Parcel):
                        CheckoutDeliverySellerInfoViewModel {
                        return CheckoutDeliverySellerInfoViewModel(
                                parcel
                        )
                }

                override fun newArray(size: Int): Array<CheckoutDeliverySellerInfoViewModel?> {
                        return arrayOfNulls(size)
                }
        }
}
