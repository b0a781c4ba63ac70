/*
 * Draws one entry of a snapping list: the title text, plus an active or inactive style and
 * indicator chosen by the item's isSelected flag.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaSnappingRecyclerViewItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.SnappedItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setTextAppearanceCompat

class CEASnapperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	private val binding = CeaSnappingRecyclerViewItemBinding.bind(itemView)

	fun bindWith(value: SnappedItem) {
		binding.apply {
			tvHeader.text = value.title
			tvHeader.setTextAppearanceCompat(if (value.isSelected) R.style.SnapperActiveText else R.style.SnapperInactiveText)
			// ivSelected's enabled flag mirrors isSelected. It is set on every bind, so a recycled
			// row drops any earlier selection.
			ivSelected.isEnabled = value.isSelected
		}
	}
}
