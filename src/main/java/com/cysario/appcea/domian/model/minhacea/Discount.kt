/*
 * Holds optional discount text fields that Gson reads from matching JSON keys; a key absent from
 * the JSON leaves its field null.
 */
package com.cysario.appcea.domian.model.minhacea

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Discount(
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("promotionalCall")
    val promotionalCall: String?,
    @SerializedName("businessCondition")
    val businessCondition: String?
) : Serializable
