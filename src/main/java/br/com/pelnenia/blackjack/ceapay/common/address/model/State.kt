/*
 * Gson model of a state, reading the JSON keys nome and sigla.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.model

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("nome") val name: String,
    @SerializedName("sigla") val abbr: String
)
