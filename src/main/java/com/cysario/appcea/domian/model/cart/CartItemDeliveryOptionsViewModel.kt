/*
 * Holds one delivery option of a cart item and turns delivery choices into request bodies. Every
 * request builder picks the sla the same way: the selectedInfo sla when selectedInfo is set,
 * otherwise the option name. Each request exists as an org.json JSONObject and as a Gson
 * JsonObject with the same keys. Both classes are Parcelables, so each Parcel constructor must
 * read fields in exactly the order its writeToParcel writes them.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class CartItemDeliveryOptionsViewModel() : Parcelable {
    /**
     * Matched ignoring case by isStoreType and by CartItemModel.getDeliveryOptionByType.
     */
    var type: String? = null
    var name: String? = null
    var shippingEstimate: String? = null
    /**
     * The option with this flag set is the one CartItemModel.deliveryOptionSelected returns and
     * add-product requests send.
     */
    var selected: Boolean = false
    /**
     * When present, its sla takes the place of name in every request body built here.
     */
    var selectedInfo: SelectedInfo? = null

    companion object CREATOR : Parcelable.Creator<CartItemDeliveryOptionsViewModel> {
        override fun createFromParcel(parcel: Parcel): CartItemDeliveryOptionsViewModel {
            return CartItemDeliveryOptionsViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CartItemDeliveryOptionsViewModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        name = parcel.readString()
        shippingEstimate = parcel.readString()
        // The boolean is stored as one byte, 1 for true and 0 for false, matching writeToParcel.
        selected = parcel.readByte() != 0.toByte()
        selectedInfo = parcel.readParcelable(SelectedInfo::class.java.classLoader)
    }

    fun changeRequest(cart: CartModel?, itemId: String?, postalCode: String? = null): JSONObject? {
        val request = JSONObject()

        // An explicit postalCode overrides the cart's; with both null, org.json drops the key
        // instead of writing null.
        request.put("postalCode", postalCode ?: cart?.postalCode)
        request.put("itemId", itemId)
        // If selectedInfo exists but its sla is null, sla is null even when name is set, and put
        // then leaves the key out.
        request.put("sla", if (selectedInfo != null) selectedInfo?.sla else name)

        return request
    }

    fun changeRequestGson(cart: CartModel?, itemId: String?, postalCode: String? = null): JsonObject? {
        val request = JsonObject()

        // Unlike the org.json version, addProperty with a null value writes an explicit JSON null,
        // so all three keys are present.
        request.addProperty("postalCode", postalCode ?: cart?.postalCode)
        request.addProperty("itemId", itemId)
        request.addProperty("sla", if (selectedInfo != null) selectedInfo?.sla else name)

        return request
    }

    /**
     * A null type gives false.
     */
    fun isStoreType(): Boolean = type.contentEquals("storeDelivery", true)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(shippingEstimate)
        parcel.writeByte(if (selected) 1 else 0)
        // selectedInfo is written last, since the Parcel constructor reads it after the selected
        // byte.
        parcel.writeParcelable(selectedInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    @StabilityInferred(parameters = 0)
    class SelectedInfo() : Parcelable {
        var sla: String? = null
        var shippingEstimate: String? = null
        var store: String? = null

        companion object CREATOR : Parcelable.Creator<SelectedInfo> {
            override fun createFromParcel(parcel: Parcel): SelectedInfo {
                return SelectedInfo(parcel)
            }

            override fun newArray(size: Int): Array<SelectedInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the three strings in the order writeToParcel writes them; changing one side alone
         * misaligns every later field.
         */
        constructor(parcel: Parcel) : this() {
            sla = parcel.readString()
            shippingEstimate = parcel.readString()
            store = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sla)
            parcel.writeString(shippingEstimate)
            parcel.writeString(store)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    @StabilityInferred(parameters = 0)
    object STATIC {
        /**
         * Builds {item: {itemId, quantity, attachments, seller, deliveryOptions}, postalCode},
         * with seller holding only sellerId and sellerName. deliveryOptions gets an sla only when
         * the item has options; with none, or none selected, it stays an empty object.
         */
        fun addProductRequestV3(cart: CartModel, cartItem: CartItemModel?, postalCode: String? = null): JSONObject? {
            val req = JSONObject()
            val seller = JSONObject()
            val deliveryOptions = JSONObject()
            val item = JSONObject()

            seller.put("sellerId", cartItem?.seller?.sellerId)
            seller.put("sellerName", cartItem?.seller?.sellerName)
            if (cartItem?.deliveryOptions?.isNotEmpty() == true) {
                val deliveryOption = cartItem.deliveryOptionSelected
                deliveryOptions.put(
                    "sla",
                    if (deliveryOption?.selectedInfo != null) deliveryOption.selectedInfo?.sla else deliveryOption?.name
                )
            }

            item.put("itemId", cartItem?.itemId)
            item.put("quantity", cartItem?.quantity)
            item.put("attachments", cartItem?.attachments?.toJSON())
            item.put("seller", seller)
            item.put("deliveryOptions", deliveryOptions)

            req.put("item", item)
            req.put("postalCode", postalCode ?: cart.postalCode)

            return req
        }

        /**
         * Returns only the item fields, without seller, delivery option or postal code.
         */
        fun updateProductRequestV3(cartItem: CartItemModel): JSONObject? {
            val item = JSONObject()

            item.put("itemId", cartItem.itemId)
            item.put("quantity", cartItem.quantity)
            item.put("attachments", cartItem.attachments?.toJSON())

            return item
        }

    }

    /**
     * Mirrors STATIC.addProductRequestV3 with Gson types; null values become explicit JSON nulls
     * instead of missing keys.
     */
    object GSON {
        fun addProductRequestV3(cart: CartModel, cartItem: CartItemModel?, postalCode: String? = null): JsonObject? {
            val req = JsonObject()
            val seller = JsonObject()
            val deliveryOptions = JsonObject()
            val item = JsonObject()

            seller.addProperty("sellerId", cartItem?.seller?.sellerId)
            seller.addProperty("sellerName", cartItem?.seller?.sellerName)
            if (cartItem?.deliveryOptions?.isNotEmpty() == true) {
                val deliveryOption = cartItem.deliveryOptionSelected
                deliveryOptions.addProperty(
                    "sla",
                    if (deliveryOption?.selectedInfo != null) deliveryOption.selectedInfo?.sla else deliveryOption?.name
                )
            }

            item.addProperty("itemId", cartItem?.itemId)
            item.addProperty("quantity", cartItem?.quantity)
            // Gson().toJson returns text, so attachments is sent as a JSON-encoded string rather
            // than a nested object, and null attachments become the text "null".
            item.addProperty("attachments", Gson().toJson(cartItem?.attachments))
            item.add("seller", seller)
            item.add("deliveryOptions", deliveryOptions)

            req.add("item", item)
            req.addProperty("postalCode", postalCode ?: cart.postalCode)

            return req
        }
    }
}
