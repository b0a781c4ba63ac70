/*
 * Model for a row with text, coloured text and an optional drawable icon, mapped to the
 * CEA_LABEL_VALUE_HORIZONTAL_ICON view type.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.DrawableRes
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class LabelValueHorizontalIconItem(
    val text: String,
    val coloredText: String,
    @DrawableRes val icon: Int? = null
): AdaptableItem {
    override fun itemType() = CEAGenericAdapter.CEA_LABEL_VALUE_HORIZONTAL_ICON
}
