/*
 * Describes one editable-looking list row whose title and subtitle are kept private and exposed
 * only through the SimpleListItem accessors, drawn as the adapter's text input type.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class LabelValueTextItem(
    private val title: String,
    private val subtitle: String,
    val inputType: Int,
    var isEditable: Boolean = false,
    var shouldShowImage: Boolean = false,
    var desiredImage: Int? = null
) : SimpleListItem {
    override fun title() = title

    override fun subtitle() = subtitle

    override fun itemType() = CEAGenericAdapter.TEXT_INPUT_ITEM
}
