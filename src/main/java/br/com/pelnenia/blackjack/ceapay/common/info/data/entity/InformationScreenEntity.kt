/*
 * Gson model for one information screen, mapping the JSON keys texto, titulo and link onto these
 * fields.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.data.entity

import com.google.gson.annotations.SerializedName

data class InformationScreenEntity(
    @SerializedName("texto")
    val body: String,
    @SerializedName("titulo")
    val title: String,
    @SerializedName("link")
    val link: String
)
