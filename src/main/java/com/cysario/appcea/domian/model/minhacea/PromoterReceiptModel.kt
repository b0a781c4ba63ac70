package com.cysario.appcea.domian.model.minhacea

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The store promoter's part of an order: who the promoter was, whether the promoter is still
 * active, and the service amount shown on the receipt.
 */
data class PromoterReceiptModel(
    @SerializedName("promoterMinhaCeA")
    val promoterMinhaCeA: String?,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("totalMinhaCeA")
    val totalMinhaCeA: TotalMinhaCeA?
) : Serializable {

    data class TotalMinhaCeA(
        @SerializedName("priceServiceMcea")
        val priceServiceMcea: String?
    ) : Serializable
}
