/*
 * Gson body for the biometric check POST: a selfie string plus optional session and sync ids.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model

import com.google.gson.annotations.SerializedName

data class BioCheckEntityRequest(
    @SerializedName("selfie") val selfie: String,
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("syncId") val syncId: String?

)
