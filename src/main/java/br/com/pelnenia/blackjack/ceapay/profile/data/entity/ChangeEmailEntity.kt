/*
 * Gson-mapped pair of a required email and a mutable, non-null token.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import com.google.gson.annotations.SerializedName

data class ChangeEmailEntity(
    @SerializedName("email")
    val email: String,
    @SerializedName("token")
    var token: String
)
