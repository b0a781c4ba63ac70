/*
 * Shows a DialogSelectorItem's title in tvValue and reports the item to the listener when
 * clContainer is tapped.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaDialogSelectorItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.DialogSelectorItem

class CEADialogSelectorItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding = CeaDialogSelectorItemBinding.bind(itemView)

    fun bindWith(listItem: DialogSelectorItem, clickListener: (AdaptableItem) -> Unit) {
        with(binding) {
            tvValue.text = listItem.title()
            // The listener is set on clContainer, not on binding.root. Each bind replaces the
            // previous listener, so a recycled holder reports only its current item.
            clContainer.setOnClickListener { clickListener.invoke(listItem) }
        }
    }
}
