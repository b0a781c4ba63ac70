/*
 * Holds display data for one contracted loan, shown as the adapter's contracted loan card.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class LoanCardItem(
    val title: String,
    val clickable: String,
    val description: String? = null,
    val adhesionDate: String,
    val value: Double,
    val loanId: String
) : AdaptableItem {
    override fun itemType() = CEAGenericAdapter.CEA_CONTRACTED_LOAN_CARD
}
