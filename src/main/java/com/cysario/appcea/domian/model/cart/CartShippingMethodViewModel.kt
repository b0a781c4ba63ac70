/*
 * Carries an item id and its chosen shipping SLA through Android Parcels.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CartShippingMethodViewModel() : Parcelable, Serializable {
	var itemId: Long = 0L
	var selectedSla: String? = null

	/**
	 * Reads fields in the same order writeToParcel writes them, a long and then a string; changing
	 * one order alone corrupts the data.
	 */
	constructor(parcel: Parcel) : this() {
		itemId = parcel.readLong()
		selectedSla = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(itemId)
		parcel.writeString(selectedSla)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android requires this companion to be named CREATOR in order to rebuild instances from a
	 * Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<CartShippingMethodViewModel> {
		override fun createFromParcel(parcel: Parcel): CartShippingMethodViewModel {
			return CartShippingMethodViewModel(parcel)
		}

		override fun newArray(size: Int): Array<CartShippingMethodViewModel?> {
			return arrayOfNulls(size)
		}
	}
}
