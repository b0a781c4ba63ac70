/*
 * Holds the data for one image shortcut row; the generic adapter reads itemType() to choose its
 * layout.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

data class ImageShortcutEntity(
    val title: String,
    val image: Int? = null,
    val mode: Int = 0,
    val type: ImageShortcutType = ImageShortcutType.NONE,
    var complementaryInfo: String = String.EMPTY
): SimpleListItem {

    override fun itemType(): Int = CEAGenericAdapter.IMAGE_SHORTCUT

    /**
     * mode is returned as the subtitle colour, so the default 0 is passed through unchanged.
     */
    override fun subtitleColor(): Int = mode

    override fun title(): String {
        return title
    }
}
