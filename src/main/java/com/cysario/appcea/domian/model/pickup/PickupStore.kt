package com.cysario.appcea.domian.model.pickup

import android.os.Parcel
import android.os.Parcelable
import com.cysario.appcea.domian.model.StoreViewModel

/**
 * A store offered for one pickup speed. id is the sla sent when the store is chosen.
 */
data class PickupStore(
    val id: String?,
    val name: String?,
    val shippingDescription: String?,
    val btnText: String?,
    val address: PickupAddress?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PickupAddress::class.java.classLoader)
    )

    /**
     * The store as the store detail screen shows it: the name and the address fields, with the
     * coordinates when the address has a location.
     */
    fun transformStore(): StoreViewModel = StoreViewModel().also { store ->
        store.name = name
        address?.let {
            store.address = it.street
            store.number = it.number
            store.addressComplement = it.complement
            store.neighborhood = it.neighborhood
            store.city = it.city
            store.stateCode = it.state
            store.zipCode = it.postalCode
            store.latitude = it.location?.latitude
            store.longitude = it.location?.longitude
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(shippingDescription)
        parcel.writeString(btnText)
        parcel.writeParcelable(address, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickupStore> {
        override fun createFromParcel(parcel: Parcel): PickupStore {
            return PickupStore(parcel)
        }

        override fun newArray(size: Int): Array<PickupStore?> {
            return arrayOfNulls(size)
        }
    }
}
