/*
 * Models one shipping option with its candidate stores and converts it to JSON or a Parcel.
 * Reading stores sorts the list in place, so toJson and writeToParcel both see it nearest first.
 * toJson takes SLA and channel from storeSelected only when stores exist and one is chosen;
 * otherwise it falls back to the option's own sla.
 */
package com.cysario.appcea.domian.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.util.TrackingError
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class ShippingTypeViewModel() : Parcelable, Serializable {

    // Stores are returned ordered by distance, nearest first
    var stores: ArrayList<StoreShippingViewModel> = arrayListOf()
        get() {
            // Sorts the backing list on every read; sortBy is stable, so stores with equal
            // distances keep their order.
            if (field.size > 1) {
                field.sortBy { item -> item.DISTANCIA }
            }
            return field
        }

    var name:String? = null
    var shippingEstimate: String? = null
    var shippingEstimateDesc: String? = null
    var date: String? = null
    var storeSelected: StoreShippingViewModel? = null

    /**
     * Gson maps the JSON key selectedDeliveryDate onto this property.
     */
    @SerializedName("selectedDeliveryDate")
    var selectedDeliveryWindow: LogisticDeliveryWindows? = null

    var availableDeliveryDates: List<ShippingDeliveryDate> = emptyList()
    var priceValue: Double = 0.0
    var price: String? = null
    var isSelected: Boolean = false
    var sla: String? = null

    fun toJson(): JSONObject {
        return  JSONObject().also { shipping ->

            try {

                // The local copy lets the null check below smart-cast, which the var property
                // itself cannot do.
                val storeSelected = storeSelected

                if (stores.isNotEmpty() && storeSelected != null) {

                    shipping.put("sla", storeSelected.SLA)

                    shipping.put("selectedDeliveryChannel", this.storeSelected?.CHANNEL)

                } else {

                    // No selectedDeliveryChannel key is written in this branch, and a null sla
                    // leaves the key out, because org.json drops a key put with null.
                    shipping.put("sla", sla)

                }

                shipping.put("shippingEstimate", shippingEstimate)
                shipping.put("shippingEstimateDesc", shippingEstimateDesc)
                // A NaN or infinite priceValue makes put throw JSONException, and the catch then
                // returns only the keys added so far.
                shipping.put("priceValue", priceValue)
                shipping.put("price", price)

                this.selectedDeliveryWindow?.let { deliveryWindow ->
                    val deliveryWindowJson = JSONObject()
                    // The result is nested as {deliveryDates: {deliveryWindows: ...}}.
                    deliveryWindowJson.put("deliveryWindows", deliveryWindow.toJson())
                    shipping.put("deliveryDates", deliveryWindowJson)
                }

            } catch (e: JSONException) {
                TrackingError.send(e);
            }

        }
    }

    /**
     * Must read in the same order writeToParcel writes. date, sla, storeSelected,
     * selectedDeliveryWindow and availableDeliveryDates are not parcelled, so they come back as
     * their defaults.
     */
    private constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        shippingEstimate = parcel.readString()
        shippingEstimateDesc = parcel.readString()
        priceValue = parcel.readDouble()
        price = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
        this.stores = parcel.createTypedArrayList(StoreShippingViewModel) ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(shippingEstimate)
        parcel.writeString(shippingEstimateDesc)
        parcel.writeDouble(priceValue)
        parcel.writeString(price)
        parcel.writeByte(if (isSelected) 1 else 0)
        // Goes through the stores getter, so the list is written already sorted by distance.
        parcel.writeTypedList(this.stores)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingTypeViewModel> {
        override fun createFromParcel(parcel: Parcel): ShippingTypeViewModel {
            return ShippingTypeViewModel(parcel)
        }

        override fun newArray(size: Int): Array<ShippingTypeViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
