/*
 * Describes one pickup option (an id, a description, its PickupStore list and a PickupInfo), all
 * flattened into a Parcel in that order and rebuilt by the Parcel constructor.
 */
package com.cysario.appcea.domian.model.pickup

import android.os.Parcel
import android.os.Parcelable

data class PickupSpeed(
    val id: String,
    val description: String,
    val stores: List<PickupStore>,
    val info: PickupInfo
) : Parcelable {

    /**
     * True when id equals "retire_na_loja" ignoring case, so "RETIRE_NA_LOJA" also matches.
     */
    fun isEntregaFlexivel() = id.equals(
        other = "retire_na_loja",
        ignoreCase = true
    )

    /**
     * Missing values get defaults: null strings become "null" through toString(), a null store
     * list becomes empty, and a null info becomes a PickupInfo with empty title and text.
     */
    constructor(
        parcel: Parcel
    ) : this(
        id = parcel.readString().toString(),
        description = parcel.readString().toString(),
        stores = parcel.createTypedArrayList(
            PickupStore.CREATOR
        ) ?: ArrayList(),
        info = parcel.readParcelable(
            PickupInfo::class.java.classLoader
        ) ?: PickupInfo(
            title = "",
            text = "",
        )
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeTypedList(stores)
        parcel.writeParcelable(info, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PickupSpeed> {
        override fun createFromParcel(
            parcel: Parcel
        ) = PickupSpeed(parcel)

        override fun newArray(
            size: Int
        ) = arrayOfNulls<PickupSpeed>(size)
    }
}
