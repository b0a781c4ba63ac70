/*
 * Describes a help row with an optional title, value and clickable text plus a required target
 * string, reported as CEA_HELP_ITEM; clickableMode defaults to SUBTITLE.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class HelpItemTextHelperEntity(
    val title: String?,
    val value: String?,
    val clickableText: String?,
    val target: String,
    val clickableMode: ClickableMode = ClickableMode.SUBTITLE,
    val listener: (String) -> Unit
) : AdaptableItem {

    /**
     * Data class equality also compares the listener.
     */
    override fun itemType() = CEAGenericAdapter.CEA_HELP_ITEM
}
