/*
 * Gson-mapped lookup result: the e-mail, the person id sent as idPessoa, and whether the user
 * already exists.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import com.google.gson.annotations.SerializedName

data class VerificationModel(
    @SerializedName("email") val email: String = "",
    @SerializedName("idPessoa") val personId: Int = 0,
    @SerializedName("userExists") val userExists: Boolean = false,
)
