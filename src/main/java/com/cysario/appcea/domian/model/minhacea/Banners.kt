/*
 * Carries optional header and footer banner strings, which Gson reads from JSON keys of the same
 * names.
 */
package com.cysario.appcea.domian.model.minhacea

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Banners(
    @SerializedName("header")
    val header: String?,
    @SerializedName("footer")
    val footer: String?,

    ) : Serializable
