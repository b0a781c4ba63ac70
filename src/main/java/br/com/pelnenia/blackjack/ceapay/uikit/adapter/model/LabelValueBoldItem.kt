/*
 * Model for a title/value row whose value is a CharSequence, so styled text passes through
 * subtitle() as given.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class LabelValueBoldItem(
    val title: String,
    val value: CharSequence
) : SimpleListItem {
    override fun itemType(): Int = CEAGenericAdapter.CEA_LABEL_VALUE_BOLD
    override fun title(): String = title
    override fun subtitle(): CharSequence = value
}
