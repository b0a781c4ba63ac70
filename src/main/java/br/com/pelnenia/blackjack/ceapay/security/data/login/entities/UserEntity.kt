/*
 * Gson-mapped user record: JSON keys cdUser and nmUser fill id and name.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

import com.google.gson.annotations.SerializedName

data class UserEntity(
    @SerializedName("cdUser")
    val id: String,
    @SerializedName("nmUser")
    val name: String
)
