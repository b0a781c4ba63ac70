/*
 * Gson-mapped redirect answer: the JSON "status" field fills redirectFlow, with an optional token.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model

import com.google.gson.annotations.SerializedName

data class RedirectEntityResponse(
    @SerializedName("status") val redirectFlow: String,
    @SerializedName("token") val biometricToken: String? = null

)
