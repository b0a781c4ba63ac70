/*
 * Builds and binds the row that lists a filter's options. It hands the options, the multi-select
 * flag and the adapter's selection callback to the custom list view in the layout.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.ItemRefineGroupViewBinding
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem

internal class RefineItemViewHolder(
        private val binding: ItemRefineGroupViewBinding,
        private val selectedItemsAction: (List<FilterItem>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * filterItems is whatever the adapter's getShowFilters returns, so it may hold only the first
     * 4 or 20 options. Selections made in the view come back through selectedItemsAction.
     */
    fun bind(multiSelectable: Boolean, filterItems: List<FilterItem>) {
        binding.itemRefineGroupViewList.setup(
            multiSelectable = multiSelectable,
            filterItems = filterItems,
            selectedItemsAction = selectedItemsAction
        )
    }

    companion object {
        fun create(parent: ViewGroup, selectedItemsAction: (List<FilterItem>) -> Unit): RefineItemViewHolder =
                RefineItemViewHolder(
                        ItemRefineGroupViewBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ),
                        selectedItemsAction
                )
    }
}
