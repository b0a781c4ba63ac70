/*
 * Gson body holding one optional token, null when not supplied.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import com.google.gson.annotations.SerializedName

data class GenerateCvvEntity(
    @SerializedName("token")
    val token: String? = null
)
