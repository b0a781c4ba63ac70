/*
 * One checkout summary section: address, delivery or payment, marked by type. It can be passed
 * between Android components as a Parcelable. selectedSla is computed from the deliveries list and
 * is not stored. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.cysario.appcea.domian.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.checkout.address.CheckoutAddressViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliveryViewModel
import com.cysario.appcea.domian.model.checkout.payment.CheckoutPaymentViewModel

class CheckoutItemViewModel() :
    Parcelable {

    /**
     * Scans deliveries in order and stops at the first delivery that has any seller with a
     * non-null selectedSla. It returns that seller's selectedSlaStr. The result is null when
     * deliveries is null or no seller qualifies.
     */
    val selectedSla: String?
        get() {
            deliveries?.forEach { delivery ->
                val sellers = delivery.sellers.filter { it.deliveryOptions?.selectedSla != null }
                if (sellers.isNotEmpty()) {
                    return sellers.firstOrNull()?.deliveryOptions?.selectedSlaStr
                }
            }
            return null
        }

    /**
     * Lint only accepts the ADDRESS, PAYMENT or DELIVERY constants here.
     */
    @SummaryTypeClass.SummaryType
    var type: String? = null
    var title: String? = null
    var editable: Boolean = false
    var description: String? = null
    var selected: Boolean = false
    var address: CheckoutAddressViewModel? = null
    /**
     * Gson maps the JSON key "delivery" onto this list.
     */
    @SerializedName("delivery")
    var deliveries: List<CheckoutDeliveryViewModel>? = null
    var nextType: String? = null
    /**
     * Not written to the parcel, so a copy read back from a parcel starts with an empty list.
     */
    var payment: List<CheckoutPaymentViewModel> = arrayListOf()
    /**
     * Also not parceled, so a restored copy keeps the default 0.
     */
    var position: Int? = 0

    /**
     * Booleans travel as one byte each, where non-zero means true.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        title = parcel.readString()
        editable = parcel.readByte().toInt() != 0
        description = parcel.readString()
        selected = parcel.readByte().toInt() != 0
        address = parcel.readParcelable(CheckoutAddressViewModel::class.java.classLoader)
        deliveries = parcel.createTypedArrayList(CheckoutDeliveryViewModel.CREATOR)
        nextType = parcel.readString()
    }


    /**
     * Changing the order or set of fields here requires the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeByte(if (editable) 1 else 0)
        parcel.writeString(description)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeParcelable(address, flags)
        parcel.writeTypedList(deliveries)
        parcel.writeString(nextType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<CheckoutItemViewModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutItemViewModel {
            return CheckoutItemViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutItemViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
