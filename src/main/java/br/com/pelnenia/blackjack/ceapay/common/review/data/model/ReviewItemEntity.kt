/*
 * Holds one review reason; Gson reads its description from the JSON field "descricao".
 */
package br.com.pelnenia.blackjack.ceapay.common.review.data.model

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

import com.google.gson.annotations.SerializedName

data class ReviewItemEntity(
    @SerializedName("descricao")
    val description: String = String.EMPTY
)
