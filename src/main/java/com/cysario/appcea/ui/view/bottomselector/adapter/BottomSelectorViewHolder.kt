/*
 * Inflates and binds one row of the selector list, showing the item's label and a check icon at
 * the end when it is selected. The click callback is fixed when the holder is created, while bind
 * attaches a new listener for the current item on every rebind.
 */
package com.cysario.appcea.ui.view.bottomselector.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemBottomSelectListBinding
import com.cysario.appcea.ui.view.bottomselector.model.BottomSelectorItem

class BottomSelectorViewHolder(
    private val binding: ItemBottomSelectListBinding,
    private val itemAction: (BottomSelectorItem) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemAction: (BottomSelectorItem) -> Unit
        ): BottomSelectorViewHolder {
            val binding = ItemBottomSelectListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BottomSelectorViewHolder(
                binding = binding,
                itemAction = itemAction
            )
        }
    }

    private fun setSelection(selected: Boolean) {
        // Zero means no drawable, so an unselected row shows only text and a selected one shows
        // the icon in the right slot.
        binding.txtItemOrder.setCompoundDrawablesWithIntrinsicBounds(
            0,0,if(selected) R.drawable.ic_check_ordenar else 0,0
        )
    }

    fun bind(item: BottomSelectorItem) {
        binding.txtItemOrder.text = item.label
        setSelection(item.selected)
        itemView.setOnClickListener { itemAction.invoke(item) }
    }
}
