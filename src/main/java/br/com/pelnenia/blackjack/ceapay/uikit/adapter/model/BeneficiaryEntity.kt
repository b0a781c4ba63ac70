package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

/** A beneficiary row: title (holder or dependant number), subtitle (the name), price, separator. */
data class BeneficiaryEntity(
    val title: String?,
    val subtitle: String?,
    val price: String?,
    val showSeparator: Boolean = false
) : AdaptableItem {
    override fun itemType() = CEAGenericAdapter.CEA_BENEFICIARY_ITEM
}
