/*
 * Gson-mapped likes statement item that carries purchase data, a loyalty value, points with their
 * dates, and emojis. Several property names differ from their JSON keys, so the SerializedName
 * value, not the property name, is what must match the payload.
 */
package com.cysario.appcea.ui.activity.ceaEvc.likesStatement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because keys missing from the JSON stay null; the activity drops items
 * whose itemType is null before showing them.
 */
data class Likes(

    @SerializedName("itemType")
    @Expose
    val itemType: String?,

    @SerializedName("statementNumber")
    @Expose
    val number: String?,

    @SerializedName("nameStoreBuy")
    @Expose
    val storeBuy: String?,

    @SerializedName("buyDate")
    @Expose
    val buyDate: String?,

    @SerializedName("buyValue")
    @Expose
    val buyValue: Double?,

    @SerializedName("loyaltyValue")
    @Expose
    val value: Double?,

    @SerializedName("quantityPoints")
    @Expose
    val quantityPoints: Int?,

    @SerializedName("pointsSituation")
    @Expose
    val situation: String?,

    @SerializedName("inclusionDate")
    @Expose
    val inclusionDate: String?,

    @SerializedName("updateDate")
    @Expose
    val updateDate: String?,

    @SerializedName("pointsExpirationDate")
    @Expose
    val expirationDate: String?,

    @SerializedName("emojis")
    @Expose
    val emojis: List<Emojis>?

    )
