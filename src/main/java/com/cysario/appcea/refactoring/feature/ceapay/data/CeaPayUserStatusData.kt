/*
 * Combines an optional pre-approved offer and an optional Cea Pay account with an updatedAt stamp.
 */
package com.cysario.appcea.refactoring.feature.ceapay.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Both parts default to null, and updatedAt has no SerializedName and no default value.
 */
@Parcelize
data class CeaPayUserStatusData(
    @SerializedName("preApproved")
    val preApproved: CeaPayUserPreApproved? = null,

    @SerializedName("ceaPay")
    val ceaPay: CeaPayUser? = null,

    var updatedAt: Long
) : Parcelable
