/*
 * Model for a label row, optionally with a divider, shown through the adapter's CEA_LABEL view
 * type.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class LabelItem(
    val label: CharSequence,
    val showDivider: Boolean = false
): AdaptableItem {
    override fun itemType(): Int = CEAGenericAdapter.CEA_LABEL
}
