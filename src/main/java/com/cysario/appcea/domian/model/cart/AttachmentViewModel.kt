/*
 * Carries one utm string that can be parceled, serialized or turned into JSON through Gson.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.io.Serializable
import org.json.JSONObject

@Deprecated(message = "Use AttachmentDTO class", replaceWith = ReplaceWith(expression = "AttachmentDTO"))
class AttachmentViewModel(): Serializable, Parcelable{

    var utm: String? = null

    /**
     * Reads fields in the same order that writeToParcel writes them, so adding a field means
     * changing both methods.
     */
    constructor(parcel: Parcel) : this() {
        utm = parcel.readString()
    }

    /**
     * Gson leaves out null fields by default, so a null utm yields an empty object.
     */
    fun toJSON(): JSONObject? = JSONObject(Gson().toJson(this))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(utm)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AttachmentViewModel> {
        override fun createFromParcel(parcel: Parcel): AttachmentViewModel {
            return AttachmentViewModel(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
