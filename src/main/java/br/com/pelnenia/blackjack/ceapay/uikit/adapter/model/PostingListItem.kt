/*
 * Represents one posting row: a label with an amount and a ListingStatus.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

data class PostingListItem(
    val entry: Pair<String, Double>,
    val status: ListingStatus
): SimpleListItem {
    override fun title() = entry.first

    /**
     * The Double amount is formatted with toMoneyFormat only when read here, while title returns
     * the label unchanged.
     */
    override fun subtitle() = entry.second.toMoneyFormat()

    override fun itemType() = CEAGenericAdapter.POSTINGS_ITEM
}
