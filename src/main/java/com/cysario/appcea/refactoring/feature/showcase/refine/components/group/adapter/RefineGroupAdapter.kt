/*
 * Maps each FilterItem's FilterType to a chip, image or simple-select holder and owns the
 * selection rules for the group. Holders flip an item's flag and call itemAction. In single-select
 * mode itemAction clears any other selected item, then refreshes the changed rows and hands the
 * whole list to selectedItemsAction. childAction forwards the list unchanged for the simple-select
 * holder.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.components.group.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.refactoring.feature.showcase.refine.enums.FilterType
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem

/**
 * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
 */
private const val TYPE_ITEM_NORMAL = 0
private const val TYPE_ITEM_CHIP = 1
private const val TYPE_ITEM_IMAGE = 2

class RefineGroupAdapter(
    private val multiSelectable: Boolean,
    private var filterItems: List<FilterItem>,
    private val selectedItemsAction: (List<FilterItem>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = filterItems.size

    override fun getItemViewType(position: Int): Int = when (filterItems[position].type) {
        FilterType.NORMAL -> TYPE_ITEM_NORMAL
        FilterType.CHIP -> TYPE_ITEM_CHIP
        FilterType.IMAGE -> TYPE_ITEM_IMAGE
    }

    /**
     * The position serves as the id, which RecyclerView uses only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_ITEM_CHIP -> RefineChipViewHolder.create(parent, ::itemAction)
        TYPE_ITEM_IMAGE -> RefineImageViewHolder.create(parent, ::itemAction)
        else -> RefineSimpleSelectViewHolder.create(parent, multiSelectable, ::itemAction, ::childAction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: FilterItem = filterItems[position]
        when (holder) {
            is RefineSimpleSelectViewHolder -> holder.bind(position, item)
            is RefineChipViewHolder -> holder.bind(position, item)
            is RefineImageViewHolder -> holder.bind(position, item)
        }
    }

    fun setFilterItems(items: List<FilterItem>) {
        filterItems = items
        // Replaces the list reference and redraws every row, with no diffing.
        notifyDataSetChanged()
    }

    /**
     * Reports the current list as it is, without changing any selection.
     */
    private fun childAction() {
        selectedItemsAction(filterItems)
    }

    /**
     * Example in single-select mode with A selected and B, C not: tapping C calls itemAction(2,
     * true), which finds index 0, clears A and refreshes row 0, then marks C and refreshes row 2,
     * so the callback sees only C selected. Tapping the selected A skips its own index, finds
     * nothing else and leaves nothing selected.
     */
    private fun itemAction(position: Int, isSelected: Boolean) {
        // Single selection: clear the previously selected item first
        if (!multiSelectable) {
            val indexOfSelected = filterItems.withIndex().indexOfFirst { (index, item) -> index != position && item.isSelected }
            if (indexOfSelected != -1) {
                filterItems[indexOfSelected].isSelected = false
                notifyItemChanged(indexOfSelected)
            }
        }
        // The holder has already set this flag, but it is set here again so the list holds the
        // state the callback reports.
        filterItems[position].isSelected = isSelected
        notifyItemChanged(position)
        selectedItemsAction(filterItems)
    }
}
