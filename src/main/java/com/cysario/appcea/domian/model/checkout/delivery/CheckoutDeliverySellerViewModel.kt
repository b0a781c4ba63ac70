/*
 * Groups one seller's share of a checkout: seller details, its delivery options, its cart items, a
 * summary text and store info. Parceling carries these five fields in a fixed order.
 * deliveryChannel and the explicit sellerInfo are not written, so after rebuilding from a Parcel
 * they start null and sellerInfo returns seller.
 */
package com.cysario.appcea.domian.model.checkout.delivery

import android.os.Parcel
import android.os.Parcelable
import com.cysario.appcea.domian.model.cart.CartItemModel
import java.io.Serializable

class CheckoutDeliverySellerViewModel() : Serializable, Parcelable {
    var seller: CheckoutDeliverySellerInfoViewModel? = null
    var deliveryOptions: CheckoutDeliveryOptionViewModel? = null
    var items: List<CartItemModel> = listOf()
    var itemsSummary: String? = null
    var storeInfo: CheckoutDeliveryStoreInfoViewModel? = null
    /**
     * Java serialization skips this field, and so does Gson by default. It is also left out of the
     * Parcel, so a rebuilt copy has null here.
     */
    @Transient
    var deliveryChannel: CheckoutDeliveryViewModel? = null

    constructor(parcel: Parcel) : this() {
        // Each nested parcelable is read with its own class's loader, in the same order
        // writeToParcel uses.
        seller = parcel.readParcelable(CheckoutDeliverySellerInfoViewModel::class.java.classLoader)
        deliveryOptions = parcel.readParcelable(CheckoutDeliveryOptionViewModel::class.java.classLoader)
        items = parcel.createTypedArrayList(CartItemModel.CREATOR) ?: arrayListOf()
        itemsSummary = parcel.readString()
        storeInfo = parcel.readParcelable(CheckoutDeliveryStoreInfoViewModel::class.java.classLoader)
    }

    // Falls back to the seller when no seller info was set explicitly.
    var sellerInfo: CheckoutDeliverySellerInfoViewModel? = null
        get() = field ?: seller

    /**
     * Adds the quantity of every item. Quantities 2 and 3 give 5, and an empty list gives 0.
     */
    val itemsQt: Int
        get() {
            var quantity = 0
            this.items.forEach {
                quantity += it.quantity
            }
            return quantity
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(seller, flags)
        parcel.writeParcelable(deliveryOptions, flags)
        parcel.writeTypedList(items)
        parcel.writeString(itemsSummary)
        parcel.writeParcelable(storeInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDeliverySellerViewModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutDeliverySellerViewModel {
            return CheckoutDeliverySellerViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutDeliverySellerViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
