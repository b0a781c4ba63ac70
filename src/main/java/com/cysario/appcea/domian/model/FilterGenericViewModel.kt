/*
 * Holds one filter or sort option and carries it through a Parcel by hand. The Parcel constructor
 * and writeToParcel must keep the same field order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.cysario.appcea.domian.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class FilterGenericViewModel() : GenericFilterObject(), Parcelable {

    var name: String = ""
    var sortValue: String = ""
    var type: String = ""
    var label: String = ""
    var id: String = ""
    var multiSelectable: Boolean = false

    /**
     * Reads id last, after the flag byte, to match writeToParcel rather than the declaration
     * order.
     */
    constructor(`in`: Parcel) : this() {
        name = `in`.readString().toString()
        sortValue = `in`.readString().toString()
        type = `in`.readString().toString()
        label = `in`.readString().toString()
        multiSelectable = `in`.readByte().toInt() != 0
        id = `in`.readString().toString()
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(sortValue)
        dest.writeString(type)
        dest.writeString(label)
        dest.writeByte((if (multiSelectable) 1 else 0).toByte())
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<FilterGenericViewModel> {
        override fun createFromParcel(parcel: Parcel): FilterGenericViewModel =
            FilterGenericViewModel(parcel)

        override fun newArray(size: Int): Array<FilterGenericViewModel?> = arrayOfNulls(size)
    }
}
