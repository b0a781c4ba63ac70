/*
 * Request body carrying one token, serialized by Gson under the key "token".
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import com.google.gson.annotations.SerializedName

data class UnlockCardEntity(
    @SerializedName("token") val token: String
)
