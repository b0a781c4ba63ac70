/*
 * Response body of both TermsOfUseAPI calls; Gson fills its fields from the Portuguese keys given
 * in SerializedName.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model

import com.google.gson.annotations.SerializedName

data class TermModel(
    @SerializedName("idTermo")
    val id: Int?,
    @SerializedName("mensagem")
    val message: String,
    @SerializedName("titulo")
    val title: String
)
