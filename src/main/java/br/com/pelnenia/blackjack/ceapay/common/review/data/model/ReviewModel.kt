/*
 * Turns review reasons into radio button entities from their descriptions, keeping list order.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.data.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity

fun List<ReviewItemEntity>.toRadioButtonEntity(): List<RadioButtonEntity> = map {
    RadioButtonEntity(it.description)
}
