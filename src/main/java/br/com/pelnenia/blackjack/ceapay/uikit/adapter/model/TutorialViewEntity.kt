package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.DrawableRes
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THIRTY_TWO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO

/**
 * Adapter item describing a tutorial page.
 * @property image - Drawable res for the Tutorial image
 * @property title - Tutorial title text
 * @property body - Tutorial body text. Can be a simple text or a serialized HTML text.
 * @property isHtml - A boolean to define if the [body] text is html or a plain text.
 * @property titleTextSize - Size of the [title] text.
 * @property imageMargin - Margin applied around the [image].
 */
data class TutorialViewEntity(
    @DrawableRes val image: Int,
    val title: String,
    val body: String? = null,
    val isHtml: Boolean = true,
    val titleTextSize: Int = Int.THIRTY_TWO,
    val imageMargin: Int = Int.ZERO
) : AdaptableItem {
    /**
     * Every tutorial page reports the same item type whatever its fields hold, so all pages
     * share one view type.
     */
    override fun itemType(): Int = CEAGenericAdapter.CEA_TUTORIAL_ITEM
}
