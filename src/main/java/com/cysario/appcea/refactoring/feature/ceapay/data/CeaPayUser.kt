/*
 * Parcelable model of an existing Cea Pay account, read by Gson through SerializedName keys that
 * match the property names.
 */
package com.cysario.appcea.refactoring.feature.ceapay.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Only enableImportCardInfo and finalNumberCard are declared nullable.
 */
@Parcelize
data class CeaPayUser(
    @SerializedName("availableLimit")
    val availableLimit: BigDecimal,
    @SerializedName("didFirstPurchase")
    val didFirstPurchase: Boolean,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("discountType")
    val discountType: String,
    @SerializedName("enableImportCardInfo")
    val enableImportCardInfo: Boolean?,
    @SerializedName("finalNumberCard")
    val finalNumberCard: String?,
    @SerializedName("overLimit")
    val overLimit: BigDecimal
) : Parcelable
