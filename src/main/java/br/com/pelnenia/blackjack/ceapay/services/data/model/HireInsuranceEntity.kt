/*
 * Gson-mapped result of an insurance hire request: whether enrolment succeeded, plus an optional
 * message.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import com.google.gson.annotations.SerializedName

data class HireInsuranceEntity(
    @SerializedName("adesaoRealizada")
    val insuranceHired: Boolean,
    @SerializedName("mensagem")
    val message: String? = null,
)
