/*
 * Binds a shortcut entity into the layout's shortcut view: the title becomes the label, the mode
 * goes through updateMode, and a tap passes the entity to the callback.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.databinding.CeaShortcutWrapperBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ShortcutEntity

class CEASimpleShortcutViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    private val binding = CeaShortcutWrapperBinding.bind(itemView)

    fun bindWith(item: ShortcutEntity, clickListener: (AdaptableItem) -> Unit) {
        binding.shortcut.apply {
            label = item.title
            updateMode(item.mode)
            // The listener is replaced on each bind, so a recycled row reports only its current
            // item.
            setOnClickListener { clickListener(item) }
        }
    }
}
