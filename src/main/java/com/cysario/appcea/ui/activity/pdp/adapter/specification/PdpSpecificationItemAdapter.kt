/*
 * Lists specification entries as rows through a ListAdapter, which diffs each submitted list
 * against the current one using DIFF_CALLBACK. Each row shows the entry's name as title and its
 * value as description.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.specification

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpSpecificationRowBinding
import com.cysario.appcea.ui.activity.pdp.service.dto.SpecificationDTO
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpSpecificationItemAdapter :
    ListAdapter<SpecificationDTO, PdpSpecificationItemAdapter.ViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // getItem reads from the list last committed by submitList, not from a field kept by this
        // adapter.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_specification_row))

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemPdpSpecificationRowBinding = ItemPdpSpecificationRowBinding.bind(itemView)

        fun bind(item: SpecificationDTO) = with(binding) {
            tvTitle.text = item.name
            tvDescription.text = item.value
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SpecificationDTO>() {
            // Rows count as the same item only when equals holds for the whole entry.
            override fun areItemsTheSame(
                oldItem: SpecificationDTO,
                newItem: SpecificationDTO
            ): Boolean = oldItem == newItem

            // Called only for pairs that areItemsTheSame accepted, and a differing name here makes
            // that row rebind.
            override fun areContentsTheSame(
                oldItem: SpecificationDTO,
                newItem: SpecificationDTO
            ): Boolean = oldItem.name == newItem.name
        }
    }
}
