/*
 * Parcelable holder for a push's name and store strings. The parcel constructor reads name and
 * then store, the same order writeToParcel writes them, and CREATOR rebuilds instances from a
 * parcel.
 */
package com.cysario.appcea.util.smartPush.domains

import android.os.Parcel
import android.os.Parcelable

class SmartPushDataModel() : Parcelable {
    var name: String? = null
    var store: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        store = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(store)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartPushDataModel> {
        override fun createFromParcel(parcel: Parcel): SmartPushDataModel {
            return SmartPushDataModel(parcel)
        }

        override fun newArray(size: Int): Array<SmartPushDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
