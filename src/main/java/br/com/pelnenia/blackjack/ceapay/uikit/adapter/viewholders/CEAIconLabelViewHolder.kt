/*
 * Holds a CEAIconLabelHorizontal row for a RecyclerView and copies an IconLabelEntity onto it,
 * while matchParent, required by CEAGenericAdapter.ParentMatcher, stretches the view through
 * setMatchParent.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.IconLabelEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAIconLabelHorizontal
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

class CEAIconLabelViewHolder(val view: CEAIconLabelHorizontal) :
    RecyclerView.ViewHolder(view),
    CEAGenericAdapter.ParentMatcher {

    override fun matchParent() = view.setMatchParent()

    fun bind(entity: IconLabelEntity) = view.run {

        title = entity.title

        // Icon, text size and title color change only when they are non-null, so a recycled view
        // keeps what an earlier entity set for any field left null here.
        entity.icon?.let {
            icon = view.context.getDrawableCompat(it)
        }

        entity.textSize?.let {
            setTextSize(it.toFloat())
        }

        entity.titleColor?.let {
            titleColor = it
        }

    }

}
