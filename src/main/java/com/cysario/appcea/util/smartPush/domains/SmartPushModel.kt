/*
 * Parcelable push payload made of a title, a body and a nested SmartPushDataModel. It writes
 * title, body and then data, and reads them back in that order, rebuilding the nested model
 * through its own CREATOR.
 */
package com.cysario.appcea.util.smartPush.domains

import android.os.Parcel
import android.os.Parcelable

class SmartPushModel() : Parcelable {
    var title: String? = null
    var body: String? = null
    var data: SmartPushDataModel? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        body = parcel.readString()
        // The class loader lets the nested SmartPushDataModel be found; a null data written out is
        // read back as null.
        data = parcel.readParcelable(SmartPushDataModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartPushModel> {
        override fun createFromParcel(parcel: Parcel): SmartPushModel {
            return SmartPushModel(parcel)
        }

        override fun newArray(size: Int): Array<SmartPushModel?> {
            return arrayOfNulls(size)
        }
    }
}
