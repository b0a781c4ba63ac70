/*
 * Carries price text fields that Gson fills from matching JSON keys, and that Parcelize lets pass
 * between Android components as a Parcelable.
 */
package com.cysario.appcea.domian.model.detail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable String defaulting to null, so any of them may be missing.
 */
@Parcelize
data class PriceDetails(
    @SerializedName("priceDetails")
    val priceDetails: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("previousPrice")
    val previousPrice: String? = null,
    @SerializedName("priceDiff")
    val priceDiff: String? = null,
    @SerializedName("descriptionNoTax")
    val descriptionNoTax: String? = null,
    @SerializedName("descriptionWithTax")
    val descriptionWithTax: String? = null,
    @SerializedName("discount")
    val discount: String? = null
) : Parcelable
