/*
 * Wraps one email address, which Gson writes under the key "email".
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

import com.google.gson.annotations.SerializedName

data class EmailVtex(
    @SerializedName("email")
    val email: String
)
