/*
 * Binds a FilterItem as a text chip whose selected state mirrors item.isSelected. A click flips
 * the flag, updates the chip at once, then passes the position and new state to the adapter's
 * callback, which may clear another item and rebind rows.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.components.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.ItemFilterChipBinding
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem

class RefineChipViewHolder(
    private val binding: ItemFilterChipBinding,
    private val itemAction: (position: Int, isSelected: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, item: FilterItem) {
        binding.apply {
            layItemFilterChipTvChip.text = item.label
            layItemFilterChipTvChip.isSelected = item.isSelected
            // The listener is replaced on every bind, so it always carries the position and item
            // from the latest bind.
            itemView.setOnClickListener {
                item.isSelected = !item.isSelected
                layItemFilterChipTvChip.isSelected = item.isSelected
                itemAction(position, item.isSelected)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemAction: (position: Int, isSelected: Boolean) -> Unit): RefineChipViewHolder {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            return RefineChipViewHolder(ItemFilterChipBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemAction)
        }
    }
}
