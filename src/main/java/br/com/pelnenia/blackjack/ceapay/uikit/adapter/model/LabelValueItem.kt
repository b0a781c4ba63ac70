/*
 * Model for a title/subtitle row of the LABEL_VALUE_SEPARATOR view type, whose text is read only
 * through title() and subtitle().
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class LabelValueItem(
    private val title: String,
    private val subtitle: String,
    var titleTextSize: Int? = null,
    var subtitleTextSize: Int? = null,
    var extraBottomSpace: Int? = null,
    var titleIsBold: Boolean? = null,
    var subtitleIsBold: Boolean? = null,
    var subtitleIsDim: Boolean? = null,
    var hasImage: Boolean = false
) : SimpleListItem {

    override fun itemType() = CEAGenericAdapter.LABEL_VALUE_SEPARATOR
    override fun title(): String = title
    override fun subtitle(): String = subtitle
}
