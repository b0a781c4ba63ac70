/*
 * Bold label/value list row: value serves as the subtitle, valueColor as the subtitle colour
 * (primary_dark by default), and title defaults to String.EMPTY.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.ColorRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

data class TitleLabelValueBoldItem(
    val title: String = String.EMPTY,
    val label: String,
    val value: String,
    val showSeparator: Boolean = false,
    @ColorRes val valueColor: Int = R.color.primary_dark
) : SimpleListItem {
    override fun itemType() = CEAGenericAdapter.CEA_TITLE_LABEL_VALUE_BOLD

    override fun title(): String = title

    override fun subtitleColor(): Int = valueColor

    override fun subtitle() = value
}
