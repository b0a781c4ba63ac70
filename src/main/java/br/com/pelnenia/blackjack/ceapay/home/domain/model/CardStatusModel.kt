/*
 * Gson fills this card status message from the JSON keys enum, titulo, texto and botao, and any
 * absent key leaves its field null.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

import com.google.gson.annotations.SerializedName

data class CardStatusModel(
    @SerializedName("enum")
    val enum: RedirectStatus? = null,
    @SerializedName("titulo")
    val title: String? = null,
    @SerializedName("texto")
    val body: String? = null,
    @SerializedName("botao")
    val button: String? = null
)
