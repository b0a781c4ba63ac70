/*
 * Parcelable Gson model of a pre-approved offer: a BigDecimal limit plus a discount and its type.
 */
package com.cysario.appcea.refactoring.feature.ceapay.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class CeaPayUserPreApproved(
    @SerializedName("limit")
    val limit: BigDecimal,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("discountType")
    val discountType: String,
) : Parcelable
