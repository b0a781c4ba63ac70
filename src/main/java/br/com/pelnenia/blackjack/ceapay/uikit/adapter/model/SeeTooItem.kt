/*
 * Adapter item pairing an image path with a description, typed as CEAGenericAdapter.CEA_SEE_TOO.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class SeeTooItem(
    val imagePath: String,
    val description: String
) : AdaptableItem {
    override fun itemType() = CEAGenericAdapter.CEA_SEE_TOO
}
