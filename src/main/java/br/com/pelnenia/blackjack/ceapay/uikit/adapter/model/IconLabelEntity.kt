package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class IconLabelEntity(
    val title: CharSequence,
    @DrawableRes val icon: Int? = null,
    @ColorRes val titleColor: Int? = null,
    val textSize: Float? = null,
) : AdaptableItem {

    /**
     * The title is a CharSequence, so styled text can be passed.
     */
    override fun itemType() = CEAGenericAdapter.CEA_ICON_LABEL
}
