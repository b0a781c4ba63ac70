package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

/** An accordion row: the title, and the HTML body shown when it is expanded. */
data class AccordionViewEntity(
    val title: String?,
    val value: String?,
    val showDivider: Boolean = false
) : AdaptableItem {
    override fun itemType() = CEAGenericAdapter.CEA_ACCORDION_ITEM
}
