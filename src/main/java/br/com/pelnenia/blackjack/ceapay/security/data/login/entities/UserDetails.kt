/*
 * Holds sizes and limits decoded from JSON. The two lists carry several integer sizes and the
 * other properties hold single integers.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

import com.google.gson.annotations.SerializedName

data class UserDetails(
        @SerializedName("tamanhosEan")
        val sizesEan: List<Int>,
        @SerializedName("etiquetaVarejoTam")
        val retailSize: Int,
        @SerializedName("filial")
        val subsidiary: Int,
        @SerializedName("maxItensAgrupaveis")
        val maxGroupableItems: Int,
        @SerializedName("maxItensPorCaixaPresente")
        var maxItemsPerGiftBox: Int,
        @SerializedName("tamanhosSeriais")
        val serialSizes: List<Int>
)
