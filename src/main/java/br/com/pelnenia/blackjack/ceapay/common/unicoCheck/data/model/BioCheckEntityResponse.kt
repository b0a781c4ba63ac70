/*
 * Gson-mapped result of the biometric check: an authenticated flag with an optional message and
 * token.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model

import com.google.gson.annotations.SerializedName

data class BioCheckEntityResponse(
    @SerializedName("authenticated") val authenticated: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("token") val token: String?
)
