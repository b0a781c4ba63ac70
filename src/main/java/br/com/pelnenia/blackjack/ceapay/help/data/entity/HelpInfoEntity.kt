/*
 * Gson model of one help entry whose fields are all nullable, so JSON keys that are absent leave
 * them null.
 */
package br.com.pelnenia.blackjack.ceapay.help.data.entity

import com.google.gson.annotations.SerializedName

data class HelpInfoEntity(
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("tipo") val type: HelpInfoEntityType? = null
)
