/*
 * Renders a home section as a titled row of bubbles. The banner list is fixed at construction and
 * handed once to a BubblesAdapter. bind only updates the header, and may switch the list to a
 * grid. With an empty list, no adapter is attached and the margins of the item and the list are
 * zeroed.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager

import com.cysario.appcea.databinding.ItemHomeTypeBubbleBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.BubblesAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper

import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.setMargins

class BubbleVH(
    val list: List<BannerMapper>,
    itemView: View,
    navController: NavController,
) : BaseViewHolder<SectionsMapper>(itemView) {

    private val binding = ItemHomeTypeBubbleBinding.bind(itemView)

    init {
        if (list.isNotEmpty()) {
            val bubblesAdapter =
                BubblesAdapter(navController, itemView.context, mustResize = list.size == BubblesAdapter.FIXED_BUBBLE_NUMBER)
            binding.homeRcBubbles.adapter = bubblesAdapter
            bubblesAdapter.setItems(list.toMutableList())
        } else {
            itemView.setMargins(0, 0, 0, 0)
            binding.homeRcBubbles.setMargins(0, 0, 0, 0)
        }
    }

    override fun bind(item: SectionsMapper) {
        item?.let {

            // A missing or empty title returns before the grid check, so such a section keeps
            // whatever layout manager the list already has.
            if (it.title.isNullOrEmpty()) return

            binding.typeBubbleTitle.title = it.title
            binding.typeBubbleTitle.headerLink = it.headerLink
            // This check reads the bound section's items, not the constructor list, so the two
            // counts can differ.
            if (it.items?.size == BubblesAdapter.FIXED_BUBBLE_NUMBER) {
                binding.homeRcBubbles.layoutManager =
                    GridLayoutManager(itemView.context, BubblesAdapter.FIXED_BUBBLE_NUMBER)
            }
        }
    }
}
