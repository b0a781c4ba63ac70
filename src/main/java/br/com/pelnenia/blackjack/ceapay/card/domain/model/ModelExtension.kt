/*
 * Builds a ChangePasswordEntity from a triple's first two values, turning null into an empty
 * string.
 */
package br.com.pelnenia.blackjack.ceapay.card.domain.model

import br.com.pelnenia.blackjack.ceapay.card.data.entity.ChangePasswordEntity

fun Triple<String?, String?, String?>.toChangePasswordModel() = ChangePasswordEntity(
    this.first ?: "",
    this.second ?: ""
)
