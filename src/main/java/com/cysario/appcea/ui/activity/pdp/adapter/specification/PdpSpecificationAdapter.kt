/*
 * Shows product specifications as one collapsible block. The outer adapter exposes a single row
 * while the list is set, and that row's holder hosts a nested RecyclerView fed by
 * PdpSpecificationItemAdapter. Binding also wires the header to show or hide the nested list.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.specification

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpSpecificationBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.service.dto.SpecificationDTO
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.show
import com.cysario.appcea.ui.activity.pdp.adapter.singleItemDelegate

class PdpSpecificationAdapter : RecyclerView.Adapter<PdpSpecificationAdapter.ViewHolder>() {
    // Single-item adapter: shows one row while specifications are set and notifies on change
    var specifications: List<SpecificationDTO>? by singleItemDelegate(null)

    /**
     * A non-null but empty list still yields one row, whose nested list is then empty; only null
     * removes the row.
     */
    override fun getItemCount(): Int = if (specifications != null) 1 else 0

    /**
     * Every position reports the SPECIFICATIONS ordinal, since this adapter has at most one row.
     */
    override fun getItemViewType(position: Int): Int = PdpViewType.SPECIFICATIONS.ordinal

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        specifications?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_specification))

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemPdpSpecificationBinding = ItemPdpSpecificationBinding.bind(itemView)
        private val specificationAdapter: PdpSpecificationItemAdapter = PdpSpecificationItemAdapter()

        init {
            with(binding) {
                // The nested list cannot lay out rows without a layout manager, so one is set once
                // per holder here.
                rvSpecifications.layoutManager = LinearLayoutManager(rvSpecifications.context)
                rvSpecifications.adapter = specificationAdapter
            }
        }

        private fun setupHeader() = with(binding) {
            cvHeader.onClick { wasOpened ->
                when (wasOpened) {
                    true -> rvSpecifications.show()
                    false -> rvSpecifications.hide()
                }
            }
        }

        fun bind(specifications: List<SpecificationDTO>) {
            // Runs on every bind, so the header handler is registered again each time the row is
            // rebound.
            setupHeader()
            specificationAdapter.submitList(specifications)
        }
    }
}
