/*
 * Gson request pairing a token with a new password; only the password is reassignable.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import com.google.gson.annotations.SerializedName

data class NewPasswordEntity(
    @SerializedName("token")
    val token: String,
    @SerializedName("novaSenha")
    var newPassword: String
)
