package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

/**
 * description is the only optional field; the rest must be supplied.
 */
data class LoanCardItem(
    val title: String,
    val clickable: String,
    val description: String? = null,
    val adhesionDate: String,
    val value: Double,
    val loanId: String
) : AdaptableItem {
    override fun itemType() = 26
}
