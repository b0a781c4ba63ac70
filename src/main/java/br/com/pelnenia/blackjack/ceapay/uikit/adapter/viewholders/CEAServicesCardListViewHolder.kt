/*
 * Fills a CEAServicesCard with a service item's thumbnail URL, title, subtitle and description,
 * and sends the item to the click callback on tap.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ServiceCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAServicesCard

class CEAServicesCardListViewHolder(val view: CEAServicesCard) : RecyclerView.ViewHolder(view) {

    /**
     * Inside run, the bare names read the item's own fields, while names prefixed with view set
     * the card's properties.
     */
    fun bind(item: ServiceCardItem, clickListener: (AdaptableItem) -> Unit) = item.run {
        view.setOnClickListener { clickListener(item) }
        view.thumbnailURL = thumbnail
        view.title = title
        view.subTitle = subTitle
        view.description = description
    }
}
