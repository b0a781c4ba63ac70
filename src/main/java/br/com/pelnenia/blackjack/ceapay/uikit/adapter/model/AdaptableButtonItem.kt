package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

/** A full-width button row; the adapter's click listener receives the item. */
data class AdaptableButtonItem(
    val buttonText: String
) : AdaptableItem {
    override fun itemType() = CEAGenericAdapter.CEA_BUTTON_ITEM
}
