package com.cysario.appcea.domian.model.minhacea

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The promoter ("partner") of a promoter's store. code is the promoter code typed at checkout.
 */
data class Partner(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("instagram")
    val instagram: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("registrationDate")
    val registrationDate: String?,
    @SerializedName("isVisible")
    val isVisible: Boolean?
) : Serializable
