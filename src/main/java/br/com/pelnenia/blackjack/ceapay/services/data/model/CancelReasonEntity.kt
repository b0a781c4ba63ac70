/*
 * Gson fills description from the JSON key "descricao" when it parses a cancel reason.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import com.google.gson.annotations.SerializedName

/**
 * description stays null when that key is missing.
 */
@SuppressWarnings("PMD.UnusedPrivateProperty")
data class CancelReasonEntity(
    @SerializedName("descricao")
    val description: String? = null
)
