/*
 * Holds one term as Gson parses it, mapping the JSON keys idTermo, mensagem and titulo; the id may
 * be null.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.data.model

import com.google.gson.annotations.SerializedName

data class CommonTermModel(
    @SerializedName("idTermo") val id: Int?,
    @SerializedName("mensagem") val message: String,
    @SerializedName("titulo") val title: String
)
