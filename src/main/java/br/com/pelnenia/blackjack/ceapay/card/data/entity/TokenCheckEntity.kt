/*
 * Gson body wrapping a single reassignable token.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import com.google.gson.annotations.SerializedName

data class TokenCheckEntity(
    @SerializedName("token")
    var token: String
)
