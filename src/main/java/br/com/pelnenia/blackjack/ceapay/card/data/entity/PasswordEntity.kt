/*
 * Gson body sending a password together with a token, both reassignable.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import com.google.gson.annotations.SerializedName

data class PasswordEntity(
    @SerializedName("senha")
    var password: String,
    @SerializedName("token")
    var token: String
)
