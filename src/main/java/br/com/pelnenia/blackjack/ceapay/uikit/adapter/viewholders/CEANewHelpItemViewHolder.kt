/*
 * Hands a HelpItemTextHelperEntity to a CEANewHelpItemText for rendering. It implements
 * CEAGenericAdapter.ParentMatcher through the component's own setMatchParentInternal, not the
 * setMatchParent extension that the other holders use.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.HelpItemTextHelperEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEANewHelpItemText

class CEANewHelpItemViewHolder(
    val view: CEANewHelpItemText
) : RecyclerView.ViewHolder(
    view
), CEAGenericAdapter.ParentMatcher {

    fun bind(entity: HelpItemTextHelperEntity) {
        view.setup(entity)
    }

    override fun matchParent() {
        view.setMatchParentInternal()
    }

}
