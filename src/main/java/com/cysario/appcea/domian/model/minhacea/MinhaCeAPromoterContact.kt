/*
 * Holds one promoter contact; Gson fills value from the JSON key "contact", not "value".
 */
package com.cysario.appcea.domian.model.minhacea

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MinhaCeAPromoterContact(
    @SerializedName("type")
    val type: String,
    @SerializedName("contact")
    val value: String
) : Serializable
