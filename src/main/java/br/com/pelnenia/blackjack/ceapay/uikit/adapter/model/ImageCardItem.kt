/*
 * Describes a card row holding an image path and a deeplink, which the generic adapter handles as
 * the CEA_IMAGE_CARD view type.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class ImageCardItem(
    val path: String,
    val deeplink: String?
) : AdaptableItem {
    /**
     * The deeplink may be null.
     */
    override fun itemType() = CEAGenericAdapter.CEA_IMAGE_CARD
}
