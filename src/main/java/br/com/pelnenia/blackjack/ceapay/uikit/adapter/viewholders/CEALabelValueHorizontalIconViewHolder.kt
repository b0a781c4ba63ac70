package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueHorizontalIconItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontalIcon
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat

class CEALabelValueHorizontalIconViewHolder(
    val view: CEALabelValueHorizontalIcon
) : RecyclerView.ViewHolder(view) {

    fun bind(item: LabelValueHorizontalIconItem) {

        view.apply {
            // The title is built from text and coloredText in a single call.
            setTitleWithColor(
                item.text,
                item.coloredText
            )

            // With a null icon the start drawable is cleared; a present resource id is
            // resolved and set.
            drawableStart = item.icon?.let {
                view.context.getDrawableCompat(it)
            }

        }

    }


}
