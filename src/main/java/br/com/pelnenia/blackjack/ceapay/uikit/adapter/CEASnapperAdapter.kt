/*
 * Shows a fixed list of SnappedItem, each row inflated from one layout and bound by
 * CEASnapperViewHolder, where selectItem marks a single entry as selected.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEASnapperViewHolder

class CEASnapperAdapter(val items: List<SnappedItem>) : RecyclerView.Adapter<CEASnapperViewHolder>() {

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: CEASnapperViewHolder, position: Int) {
        holder.bindWith(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CEASnapperViewHolder {
        return CEASnapperViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cea_snapping_recycler_view_item, parent, false)
        )
    }

    /**
     * Rewrites isSelected on every item, true only where index equals position, then rebinds all
     * rows. With four items and position 2, only index 2 ends up selected; a position outside the
     * list clears all.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, snappedItem ->
            snappedItem.isSelected = index == position
        }
        notifyDataSetChanged()
    }
}
