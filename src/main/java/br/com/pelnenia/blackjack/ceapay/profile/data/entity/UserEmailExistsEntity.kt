/*
 * Holds an email-existence check result; only message is read from a differently named JSON key.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import com.google.gson.annotations.SerializedName

data class UserEmailExistsEntity(
    val userExists: Boolean,
    val email: String,
    @SerializedName("mensagem")
    val message: String
)
