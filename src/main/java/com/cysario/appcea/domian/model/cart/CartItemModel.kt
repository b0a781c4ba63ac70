/*
 * Models one cart line and derives from it the lookups and payloads other cart code uses.
 * deliveryOptions is the shared state: getDeliveryOptionByType searches it by type,
 * deliveryOptionSelected returns the chosen entry, and the request builders in
 * CartItemDeliveryOptionsViewModel read that entry for the sla. jsonObject gives a short item
 * payload and toProductItem a minimal Item. The Parcel constructor must read fields in the exact
 * order writeToParcel writes them.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.ImagenViewModel
import com.cysario.appcea.domian.model.SellerViewModel
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.util.TrackingError

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class CartItemModel() : Serializable, Parcelable {
    var productId: Int = 0
    var itemId: String? = null
    var name: String? = null
    var skuName: String? = null
    var quantity: Int = 0
    var imageUrl: String? = null
    var price: Double = 0.0
    var listPrice: Double = 0.0
    var discount: Double = 0.0
    var seller: SellerViewModel? = null
    var refId: String? = null
    var available: Boolean = false
    var itemIndex: String? = null
    var index: Int = -1
    var deliveryOptions: List<CartItemDeliveryOptionsViewModel>? = null
    var message: String? = null
    var messageColor: String? = null
    var attachments: AttachmentViewModel? = null
    var editable = true

    var category: String? = null
    /**
     * The getter maps a stored 0 to 5, so reads never return 0; a stored 0 reads as 5 and a stored
     * 8 reads as 8.
     */
    var quantityMax = 0 // 0 means unset; 5 products is the default unit sale
        get() {
            if (field == 0) return 5
            return field
        }

    @SerializedName("additionalInfo")
    var additionalInfo: AdditionalInfo? = null

    /**
     * Returns the first option whose type matches ignoring case; options with a null type never
     * match, and a null list gives null.
     */
    fun getDeliveryOptionByType(type: String): CartItemDeliveryOptionsViewModel? {
        return deliveryOptions?.find { deliveryOption ->
            deliveryOption?.type.equals(type, true)
        }
    }

    /**
     * First option with selected set; null when the list is null or nothing is selected.
     */
    val deliveryOptionSelected: CartItemDeliveryOptionsViewModel?
        get() = deliveryOptions?.find { it?.selected == true }

    /**
     * Builds a new payload on each read: itemId, quantity and, when a seller exists, a seller
     * object holding only sellerId.
     */
    val jsonObject: JSONObject
        get() {
            val itemRequest = JSONObject()

            try {
                itemRequest.put("itemId", itemId)
                itemRequest.put("quantity", quantity)

                if (seller != null) {
                    val itemSellerRequest = JSONObject()
                    itemSellerRequest.put("sellerId", seller!!.sellerId)
                    itemRequest.put("seller", itemSellerRequest)
                }
            } catch (e: JSONException) {
                TrackingError.send(e)
            }

            return itemRequest
        }

    fun toProductItem(): Item? {
        val item = Item()

        item.id = itemId
        item.name = name
        // Only id, name and a single image built from imageUrl are set here.
        item.images = listOf(ImagenViewModel(0, imageUrl))
        return item
    }

    companion object CREATOR : Parcelable.Creator<CartItemModel> {
        override fun createFromParcel(parcel: Parcel): CartItemModel {
            return CartItemModel(parcel)
        }

        override fun newArray(size: Int): Array<CartItemModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        productId = parcel.readInt()
        itemId = parcel.readString()
        name = parcel.readString()
        skuName = parcel.readString()
        quantity = parcel.readInt()
        imageUrl = parcel.readString()
        price = parcel.readDouble()
        listPrice = parcel.readDouble()
        discount = parcel.readDouble()
        seller = parcel.readParcelable(SellerViewModel::class.java.classLoader)
        refId = parcel.readString()
        available = parcel.readByte() != 0.toByte()
        itemIndex = parcel.readString()
        index = parcel.readInt()
        // Uses the CREATOR of CartItemDeliveryOptionsViewModel; a null list written by
        // writeTypedList comes back as null.
        deliveryOptions = parcel.createTypedArrayList(CartItemDeliveryOptionsViewModel)
        message = parcel.readString()
        messageColor = parcel.readString()
        attachments = parcel.readParcelable(AttachmentViewModel::class.java.classLoader)
        editable = parcel.readByte() != 0.toByte()
        category = parcel.readString()
        // writeToParcel wrote this through the getter, so an unset 0 comes back from a round trip
        // as 5.
        quantityMax = parcel.readInt()
        additionalInfo = parcel.readParcelable(AdditionalInfo::class.java.classLoader)
    }

    /**
     * Field order here defines the Parcel layout; any added field needs the same position in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(itemId)
        parcel.writeString(name)
        parcel.writeString(skuName)
        parcel.writeInt(quantity)
        parcel.writeString(imageUrl)
        parcel.writeDouble(price)
        parcel.writeDouble(listPrice)
        parcel.writeDouble(discount)
        parcel.writeParcelable(seller, flags)
        parcel.writeString(refId)
        parcel.writeByte(if (available) 1 else 0)
        parcel.writeString(itemIndex)
        parcel.writeInt(index)
        parcel.writeTypedList(deliveryOptions)
        parcel.writeString(message)
        parcel.writeString(messageColor)
        parcel.writeParcelable(attachments, flags)
        parcel.writeByte(if (editable) 1 else 0)
        parcel.writeString(category)
        parcel.writeInt(quantityMax)
        parcel.writeParcelable(additionalInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
