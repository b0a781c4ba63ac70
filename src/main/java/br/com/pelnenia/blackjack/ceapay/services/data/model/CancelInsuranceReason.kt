/*
 * Gson model for one insurance cancellation reason, with its description and a nullable flag for
 * whether it was answered.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import com.google.gson.annotations.SerializedName

data class CancelInsuranceReason(
    @SerializedName("motivoSeguro")
    val cancelReason: String? = null,
    @SerializedName("descricao")
    val cancelDescription: String? = null,
    @SerializedName("flagRespondeu")
    val hasResponded: Boolean? = null
)
