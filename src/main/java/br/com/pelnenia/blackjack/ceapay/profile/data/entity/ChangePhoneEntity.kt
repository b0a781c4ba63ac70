/*
 * Gson-mapped phone data with "ddd" and "telefone" as separate required strings, plus a mutable
 * token.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import com.google.gson.annotations.SerializedName

data class ChangePhoneEntity(
    @SerializedName("ddd")
    val ddd: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("telefone")
    val phone: String
)
