/*
 * Copies a bold title/label/value item onto a CEATitleLabelValueBold view, including the value
 * color and the separator flag. matchParent lets the adapter stretch the view to its parent.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.TitleLabelValueBoldItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATitleLabelValueBold
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

class CEATitleLabelValueBoldViewHolder(val view: CEATitleLabelValueBold) : RecyclerView.ViewHolder(view), CEAGenericAdapter.ParentMatcher {
	fun bind(entity: TitleLabelValueBoldItem) {
		view.apply {
			title = entity.title()
			// The view's value comes from the item's subtitle, and its color comes from
			// subtitleColor.
			value = entity.subtitle()
			label = entity.label
			valueColor = entity.subtitleColor()
			showSeparator = entity.showSeparator
		}
	}

	override fun matchParent() {
		view.setMatchParent()
	}


}
