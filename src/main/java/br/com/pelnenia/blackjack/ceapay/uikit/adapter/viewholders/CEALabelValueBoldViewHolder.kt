/*
 * Wraps a CEALabelValueBold component as a RecyclerView row. bind copies title and value from a
 * LabelValueBoldItem, and matchParent lets CEAGenericAdapter stretch the view through
 * setMatchParent.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueBoldItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueBold
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

class CEALabelValueBoldViewHolder(
    val view: CEALabelValueBold
) : RecyclerView.ViewHolder(view),
    CEAGenericAdapter.ParentMatcher {

    fun bind(entity: LabelValueBoldItem) {

        // Both fields are assigned on every bind, replacing the previous row's text.
        view.apply {
            title = entity.title
            value = entity.value
        }

    }

    override fun matchParent() = view.setMatchParent()

}
