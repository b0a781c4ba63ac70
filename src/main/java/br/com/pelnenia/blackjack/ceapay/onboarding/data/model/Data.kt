/*
 * Describes one stored item as Gson maps it from JSON, with its date and size kept as strings and
 * its id as an integer.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data") val date: String,
    @SerializedName("deletado") val deleted: Boolean,
    @SerializedName("extensao") val extension: String,
    @SerializedName("id") val id: Int,
    @SerializedName("nome") val name: String,
    @SerializedName("tamanho") val size: String
)
