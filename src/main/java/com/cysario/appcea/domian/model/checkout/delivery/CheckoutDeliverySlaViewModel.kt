/*
 * Describes one delivery option (SLA): its identity, a numeric price and text prices, shipping
 * estimates, a selected flag and optional scheduled delivery dates. The Parcel constructor and
 * writeToParcel share a field order that differs from the declaration order, so a new field must
 * be added at the same place in both.
 */
package com.cysario.appcea.domian.model.checkout.delivery

import android.os.Parcel
import android.os.Parcelable
import com.cysario.appcea.domian.model.ShippingDeliveryDate
import java.io.Serializable

class CheckoutDeliverySlaViewModel() : Parcelable, Serializable {
    var id: String? = null
    var name: String? = null
    var shippingEstimate: String? = null
    var shippingEstimateDesc: String? = null
    /**
     * Numeric price, separate from the text forms in price and priceFormated; defaults to 0.0.
     */
    var priceValue: Double = 0.0
    var price: String? = null
    /**
     * Key that CheckoutDeliveryOptionViewModel.selectedSla matches, ignoring case, against its
     * selectedSlaStr.
     */
    var sla: String? = null
    var selected: Boolean = false
    var priceFormated: String? = null
    var shippingEstimateFormated: String? = null
    var isScheduled: Boolean = false
    var selectedDeliveryDate: ShippingDeliveryDate? = null
    var availableDeliveryDates: List<ShippingDeliveryDate> = listOf()
    var selectedDate: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        shippingEstimate = parcel.readString()
        shippingEstimateDesc = parcel.readString()
        priceValue = parcel.readDouble()
        price = parcel.readString()
        // The dates are read before sla, as writeToParcel writes them, not in declaration order.
        selectedDeliveryDate = parcel.readParcelable(ShippingDeliveryDate::class.java.classLoader)
        // A null list becomes empty, so availableDeliveryDates is never null.
        availableDeliveryDates = parcel.createTypedArrayList(ShippingDeliveryDate.CREATOR) ?: arrayListOf()
        sla = parcel.readString()
        // Booleans are stored as bytes; any nonzero byte reads back as true.
        selected = parcel.readByte() != 0.toByte()
        priceFormated = parcel.readString()
        shippingEstimateFormated = parcel.readString()
        isScheduled = parcel.readByte() != 0.toByte()
        selectedDate = parcel.readString()
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A mismatch would shift
     * every later field and could fail on the typed reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(shippingEstimate)
        parcel.writeString(shippingEstimateDesc)
        parcel.writeDouble(priceValue)
        parcel.writeString(price)
        parcel.writeParcelable(selectedDeliveryDate, flags)
        parcel.writeTypedList(availableDeliveryDates)
        parcel.writeString(sla)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(priceFormated)
        parcel.writeString(shippingEstimateFormated)
        parcel.writeByte(if (isScheduled) 1 else 0)
        parcel.writeString(selectedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDeliverySlaViewModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutDeliverySlaViewModel {
            return CheckoutDeliverySlaViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutDeliverySlaViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
