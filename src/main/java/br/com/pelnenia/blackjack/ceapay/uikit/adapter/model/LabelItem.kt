package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

data class LabelItem(
    val label: CharSequence,
    val showDivider: Boolean = false
): AdaptableItem {
    /**
     * View type 17, distinct from the other item models shown.
     */
    override fun itemType(): Int = 17
}
