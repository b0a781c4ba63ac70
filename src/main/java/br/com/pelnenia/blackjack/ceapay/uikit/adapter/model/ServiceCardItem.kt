/*
 * Adapter item carrying a service card's thumbnail, texts and code, reporting
 * CEAGenericAdapter.CEA_SERVICES_CARD as its item type.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class ServiceCardItem(
    val thumbnail: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val code: String,
) : AdaptableItem {
    override fun itemType() = CEAGenericAdapter.CEA_SERVICES_CARD
}
