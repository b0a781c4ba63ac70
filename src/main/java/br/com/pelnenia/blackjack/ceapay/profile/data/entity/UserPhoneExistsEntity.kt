/*
 * Holds a phone-existence check result, with every field read by Gson from a differently named
 * JSON key, such as telefone into phone.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import com.google.gson.annotations.SerializedName

data class UserPhoneExistsEntity(
    @SerializedName("telefoneExists")
    val phoneExists: Boolean,
    @SerializedName("telefone")
    val phone: String,
    @SerializedName("mensagem")
    val message: String
)
