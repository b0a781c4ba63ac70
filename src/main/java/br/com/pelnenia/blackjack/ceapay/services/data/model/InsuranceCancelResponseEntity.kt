/*
 * Gson-mapped reply to an insurance cancellation, with an optional status string and message.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import com.google.gson.annotations.SerializedName

data class InsuranceCancelResponseEntity(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
