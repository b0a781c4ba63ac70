/*
 * Gson body carrying the current and new password; both fields stay reassignable after
 * construction.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import com.google.gson.annotations.SerializedName

data class ChangePasswordEntity(
    @SerializedName("senhaAtual")
    var actualPassword: String,
    @SerializedName("novaSenha")
    var newPassword: String
)
