package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

data class LabelValueBoldItem(
    val title: String,
    val value: CharSequence
) : SimpleListItem {
    override fun itemType(): Int = 13
    override fun title(): String = title
    /**
     * The value is returned as-is, so any spans it carries are kept.
     */
    override fun subtitle(): CharSequence = value
}
