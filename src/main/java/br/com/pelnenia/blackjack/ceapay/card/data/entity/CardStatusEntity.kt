/*
 * Gson model pairing a numeric card status id with its status text.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import com.google.gson.annotations.SerializedName

data class CardStatusEntity(
    @SerializedName("idStatusCartao")
    val cardStatusId: Int,
    @SerializedName("statusCartao")
    val cardStatus: String
)
