/*
 * Holds a cart's transaction metrics: payment types, shipping methods, delivery options, products,
 * totals, currency and a tracking event. It can be sent through a Parcel or through Java
 * serialization. The Parcel constructor and writeToParcel must stay in step. Only the scalar
 * fields cross a Parcel. The five list properties are not written, so a rebuilt instance starts
 * with them empty.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CartMetricsViewModel() : Parcelable, Serializable {
    // region Properties
    var transactionPaymentType: ArrayList<CartPaymentTypeViewModel> = arrayListOf()
    var transactionShippingMethod: ArrayList<CartShippingMethodViewModel> = arrayListOf()
    var cartDeliveryOptions: ArrayList<CartItemDeliveryOptionsViewModel> = arrayListOf()
    var transactionProducts: ArrayList<CartTransactionProducts> = arrayListOf()
    var transactionPayment: ArrayList<String> = arrayListOf()
    var visitorContactInfo: String? = null
    var transactionId: String? = null
    var transactionAffiliation: String? = null
    var totalValue: Double = .0
    var transactionShipping: Double = .0
    var transactionTax: Double = .0
    var transactionCurrency: String? = null
    var event: String? = null
    /**
     * Gson maps the JSON key "gtm.uniqueEventId" onto this property.
     */
    @SerializedName("gtm.uniqueEventId")
    var gtm: Long = 0
    // endregion



    constructor(parcel: Parcel) : this() {
        // Reads follow the write order exactly: three strings, three doubles, two strings, one
        // long. Any mismatch shifts every later field.
        visitorContactInfo = parcel.readString()
        transactionId = parcel.readString()
        transactionAffiliation = parcel.readString()
        totalValue = parcel.readDouble()
        transactionShipping = parcel.readDouble()
        transactionTax = parcel.readDouble()
        transactionCurrency = parcel.readString()
        event = parcel.readString()
        gtm = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visitorContactInfo)
        parcel.writeString(transactionId)
        parcel.writeString(transactionAffiliation)
        parcel.writeDouble(totalValue)
        parcel.writeDouble(transactionShipping)
        parcel.writeDouble(transactionTax)
        parcel.writeString(transactionCurrency)
        parcel.writeString(event)
        parcel.writeLong(gtm)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the required name CREATOR when rebuilding instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CartMetricsViewModel> {
        override fun createFromParcel(parcel: Parcel): CartMetricsViewModel {
            return CartMetricsViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CartMetricsViewModel?> {
            return arrayOfNulls(size)
        }
    }


}
