package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

data class ImageCardItem(
    val path: String,
    val deeplink: String?
) : AdaptableItem {
    /**
     * View type 23. The deeplink may be null.
     */
    override fun itemType() = 23
}
