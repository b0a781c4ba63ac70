/*
 * Groups a Partner with an optional contact, banners and discount, which Gson reads from a single
 * JSON object.
 */
package com.cysario.appcea.domian.model.minhacea

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MinhaCeAPromoterModel(
    @SerializedName("contactNavigation")
    val contact: MinhaCeAPromoterContact?,
    @SerializedName("partner")
    val promoter: Partner,
    @SerializedName("banners")
    val banners: Banners?,
    @SerializedName("discount")
    val discount: Discount?,
) : Serializable
