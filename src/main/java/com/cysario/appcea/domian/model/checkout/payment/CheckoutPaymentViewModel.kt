/*
 * Carries one checkout payment entry: system identifiers, a name, and an amount both as a number
 * and as text, so it can be passed as a Parcel. writeToParcel and the parcel constructor use the
 * same field order, and CREATOR calls that constructor to rebuild an instance.
 */
package com.cysario.appcea.domian.model.checkout.payment

import android.os.Parcel
import android.os.Parcelable

class CheckoutPaymentViewModel : Parcelable {
    var system: String? = null
    var systemName: String? = null
    var name: String? = null
    var value: Double? = null
    var valueString: String? = null

    constructor(parcel: Parcel) {
        system = parcel.readString()
        systemName = parcel.readString()
        name = parcel.readString()
        // writeValue tags the value's type, so a null amount comes back as null; the safe cast
        // also yields null for any non-Double value.
        value = parcel.readValue(Double::class.java.classLoader) as? Double
        valueString = parcel.readString()
    }

    /**
     * Leaves every field null.
     */
    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(system)
        parcel.writeString(systemName)
        parcel.writeString(name)
        parcel.writeValue(value)
        parcel.writeString(valueString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutPaymentViewModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutPaymentViewModel {
            return CheckoutPaymentViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutPaymentViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
