/*
 * Binds an AccordionViewEntity onto the CEAAccordionView that is this holder's item view, and
 * implements ParentMatcher by passing matchParent to the view's setMatchParent extension.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AccordionViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAAccordionView
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

class CEAAccordionViewViewHolder(val view: CEAAccordionView) : RecyclerView.ViewHolder(view), CEAGenericAdapter.ParentMatcher {
    fun bind(entity: AccordionViewEntity) {
        view.apply {
            this.title = entity.title
            // The entity's value goes into htmlBody, so the accordion receives it as its body
            // text.
            this.htmlBody = entity.value
            this.showDivider = entity.showDivider
        }
    }
    override fun matchParent() {
        view.setMatchParent()
    }
}
