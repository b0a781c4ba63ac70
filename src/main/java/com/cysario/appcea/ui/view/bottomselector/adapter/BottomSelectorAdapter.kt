/*
 * Feeds a list of items to a RecyclerView. Each view holder gets a click callback that first
 * updates the selection flags on the shared items and then forwards the clicked item to the
 * caller's action.
 */
package com.cysario.appcea.ui.view.bottomselector.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.ui.view.bottomselector.model.BottomSelectorItem

class BottomSelectorAdapter: RecyclerView.Adapter<BottomSelectorViewHolder>() {

    /**
     * Defaults to doing nothing, so clicks before setItemAction only update selection.
     */
    private var itemAction: (BottomSelectorItem) -> Unit = {  }
    private var items: List<BottomSelectorItem> = ArrayList()
    override fun getItemCount(): Int = items.size

    fun setItemAction(itemAction: (BottomSelectorItem) -> Unit) {
        this.itemAction = itemAction
    }

    fun setItems(items: List<BottomSelectorItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BottomSelectorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSelectorViewHolder {
        return BottomSelectorViewHolder.create(parent) { item ->
            items.forEach { it.selected = false }
            // Matches by label, not key: with labels A, B, A, clicking the third row marks the
            // first.
            items.firstOrNull { it.label == item.label }?.apply {
                this.selected = true
            }
            itemAction.invoke(item)
        }
    }
}
