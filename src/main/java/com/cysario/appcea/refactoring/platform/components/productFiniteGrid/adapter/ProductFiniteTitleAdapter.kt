/*
 * Shows title strings as rows. Each row reports the TITLE view type so that a concatenated grid
 * can tell titles from product and footer rows. Submitted lists are diffed with BaseDiffUtil, and
 * each row's string goes to the holder's bind.
 */
package com.cysario.appcea.refactoring.platform.components.productFiniteGrid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cysario.appcea.databinding.ItemTitleBinding
import com.cysario.appcea.refactoring.platform.components.productFiniteGrid.FiniteScrollViewType
import com.cysario.appcea.restruct.ui.adapter.BaseDiffUtil

class ProductFiniteTitleAdapter :
    ListAdapter<String, ProductFiniteTitleViewHolder>(BaseDiffUtil()) {

    override fun getItemViewType(position: Int): Int {
        return FiniteScrollViewType.TITLE.ordinal
    }

    override fun onBindViewHolder(
        holder: ProductFiniteTitleViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductFiniteTitleViewHolder {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        val binding = ItemTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProductFiniteTitleViewHolder(binding)
    }
}
