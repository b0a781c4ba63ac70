/*
 * Copies a BeneficiaryEntity onto the CEABeneficiaryItem that is this holder's item view, and
 * implements ParentMatcher by passing matchParent to the view's setMatchParent extension.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.BeneficiaryEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABeneficiaryItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

class CEABeneficiaryViewHolder(val view: CEABeneficiaryItem) : RecyclerView.ViewHolder(view), CEAGenericAdapter.ParentMatcher {
    fun bind(entity: BeneficiaryEntity) {
        view.apply {
            this.title = entity.title
            // The entity's price feeds value and its subtitle feeds label, so the names on the
            // view differ from the names on the entity.
            this.value = entity.price
            this.label = entity.subtitle
            this.showSeparator = entity.showSeparator
        }
    }

    override fun matchParent() {
        view.setMatchParent()
    }
}
