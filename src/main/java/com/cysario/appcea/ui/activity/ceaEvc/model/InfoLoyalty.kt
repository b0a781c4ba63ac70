/*
 * Holds a loyalty number, program details and message parsed from JSON by Gson, and passes them
 * between Android components as a Parcelable.
 */
package com.cysario.appcea.ui.activity.ceaEvc.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON key "program" fills programData and "loyaltyMessage" fills message; Parcelize needs
 * LoyaltyProgramModel to be Parcelable too.
 */
@Parcelize
data class InfoLoyalty(
    @SerializedName("loyaltyNumber")
    @Expose
    val loyaltyNumber: String,

    @SerializedName("program")
    @Expose
    val programData: LoyaltyProgramModel,

    @SerializedName("loyaltyMessage")
    @Expose
    val message:String
):Parcelable
