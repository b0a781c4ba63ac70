/*
 * Bundles three strings for a password reset, and Gson maps each one to a different JSON key, such
 * as accessKey to tokenSMS.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

import com.google.gson.annotations.SerializedName

data class ResetPassEntity(
        @SerializedName("tokenSMS")
        val accessKey: String,
        @SerializedName("cpf")
        val userId: String,
        @SerializedName("senhaCriptografada")
        val newPassword: String
)
