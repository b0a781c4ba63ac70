/*
 * Binds one tag entry, either a pair or null, into an inflated tag layout and forwards taps to the
 * callback. create inflates the layout without attaching it to the parent. bind leaves every
 * appearance decision to FilterTagGroupViewModel.
 */
package com.cysario.appcea.refactoring.feature.showcase.components.filtertaggroup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.ItemFilterTagGroupBinding

class FilterTagGroupViewHolder(
    private val binding: ItemFilterTagGroupBinding,
    private val tagAction: (Pair<String, String>?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            tagAction: (Pair<String, String>?) -> Unit
        ): FilterTagGroupViewHolder {
            val binding = ItemFilterTagGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return FilterTagGroupViewHolder(binding, tagAction)
        }
    }

    fun bind(item: Pair<String, String>?) {
        with(binding) {
            // A fresh view model is built on each bind; it only reads the item and the resources.
            val viewModel = FilterTagGroupViewModel(itemView.resources, item)
            rlItemTagShowcase.background = viewModel.getBackground()
            itemFilterTagGroupTvLabel.text = viewModel.getLabel()
            itemFilterTagGroupTvLabel.visibility = viewModel.getLabelVisibility()
            imgFilterTagShowcase.setImageDrawable(viewModel.getCloseImage())

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows, including null.
            itemView.setOnClickListener { tagAction(item) }
        }
    }
}
