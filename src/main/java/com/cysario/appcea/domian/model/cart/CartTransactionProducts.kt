/*
 * Describes one product of a cart transaction as a mutable bean that can travel as Serializable or
 * through an Android Parcel. The Parcel constructor and writeToParcel must walk the same fields in
 * the same order, because a Parcel keeps no field names. CREATOR is the entry point Android uses
 * to rebuild instances.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Modelo contendo dados dos produtos solicitados no carrinho
 * */
class CartTransactionProducts() : Parcelable, Serializable{

    var id: String? = null
    var name: String? = null
    var sku: String? = null
    var skuRefId: String? = null
    var skuName: String? = null
    var brand: String? = null
    var brandId: String? = null
    var seller: String? = null
    var sellerId: String? = null
    var category: String? = null
    var categoryId: String? = null
    var categoryTree: String? = null
    /**
     * These two lists are never written to or read from the parcel, so an instance rebuilt from a
     * Parcel starts with both of them empty.
     */
    var categoryIdTree: ArrayList<String> =  arrayListOf()
    var components : ArrayList<String> =  arrayListOf()
    var originalPrice = 0.0
    var price = 0.0
    var sellingPrice = 0.0
    var tax = 0.0
    var measurementUnit : String? = null
    var unitMultiplier = 0

    /**
     * Reads values back in the order writeToParcel wrote them: twelve strings, four doubles, one
     * string, then one int; null strings come back as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        sku = parcel.readString()
        skuRefId = parcel.readString()
        skuName = parcel.readString()
        brand = parcel.readString()
        brandId = parcel.readString()
        seller = parcel.readString()
        sellerId = parcel.readString()
        category = parcel.readString()
        categoryId = parcel.readString()
        categoryTree = parcel.readString()
        originalPrice = parcel.readDouble()
        price = parcel.readDouble()
        sellingPrice = parcel.readDouble()
        tax = parcel.readDouble()
        measurementUnit = parcel.readString()
        unitMultiplier = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(skuRefId)
        parcel.writeString(skuName)
        parcel.writeString(brand)
        parcel.writeString(brandId)
        parcel.writeString(seller)
        parcel.writeString(sellerId)
        parcel.writeString(category)
        parcel.writeString(categoryId)
        parcel.writeString(categoryTree)
        parcel.writeDouble(originalPrice)
        parcel.writeDouble(price)
        parcel.writeDouble(sellingPrice)
        parcel.writeDouble(tax)
        parcel.writeString(measurementUnit)
        parcel.writeInt(unitMultiplier)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcel machinery finds it as the static creator; newArray returns
     * an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<CartTransactionProducts> {
        override fun createFromParcel(parcel: Parcel): CartTransactionProducts {
            return CartTransactionProducts(parcel)
        }

        override fun newArray(size: Int): Array<CartTransactionProducts?> {
            return arrayOfNulls(size)
        }
    }
}
