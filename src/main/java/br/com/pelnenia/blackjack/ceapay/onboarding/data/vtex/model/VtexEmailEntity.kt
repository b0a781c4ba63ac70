/*
 * Request body for VtexAPI.sendCodeToEmail; Gson serializes it to a single cpf field.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.model

import com.google.gson.annotations.SerializedName

data class VtexEmailEntity(
    @SerializedName("cpf")
    val cpf: String
)
