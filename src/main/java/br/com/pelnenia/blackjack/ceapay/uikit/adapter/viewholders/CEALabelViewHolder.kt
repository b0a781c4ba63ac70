/*
 * Binds a LabelItem into the label layout. The divider shows only when showDivider is true, and
 * the text shows the item's label. Taps on the text, not the whole row, go to the callback.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem

class CEALabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = CeaLabelBinding.bind(itemView)

    fun bindWith(
        labelItem: LabelItem,
        clickListener: ((AdaptableItem) -> Unit)
    ) {

        binding.apply {
            vDivider.isVisible = labelItem.showDivider
            tvLabel.apply {
                text = labelItem.label
                // The listener is replaced on each bind, so it reports the current item and not
                // one bound before recycling.
                setOnClickListener {
                    clickListener.invoke(labelItem)
                }
            }
        }

    }

}
