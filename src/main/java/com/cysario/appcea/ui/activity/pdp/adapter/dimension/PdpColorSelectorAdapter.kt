/*
 * An adapter with at most one row, the color selector, whose presence follows the colorSelector
 * property. That property's delegate sends the insert, remove or change notifications, and
 * getItemCount reads the same property. The row shows the selected color name above a nested
 * PdpColorItemAdapter laid out as chips. The nested adapter gets the item list on every bind and
 * forwards taps through selectColor.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpColorSelectorBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpColorSelectorAdapter(private val selectColor: (item: ColorUiModel.ColorItem) -> Unit) :
    RecyclerView.Adapter<PdpColorSelectorAdapter.ViewHolder>() {

    /**
     * Payloads are enabled, so swapping one non-null selector for another reaches the payload
     * overload of onBindViewHolder with the new selector as its payload.
     */
    var colorSelector: ColorUiModel.ColorSelector? by ColorSelectorItemDelegate(null, this, true)

    override fun getItemCount() = if (colorSelector != null) 1 else 0

    override fun getItemViewType(position: Int) = PdpViewType.COLOR.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = parent.inflateViewHolder(R.layout.item_pdp_color_selector)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        colorSelector?.let {
            holder.bind(it)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload is ignored and the row is rebound from the current property. submitList then
        // diffs the nested list, so only the swatches that changed are rebound.
        colorSelector?.let {
            holder.bind(it)
        }
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val binding = ItemPdpColorSelectorBinding.bind(v)

        private val spacing = itemView.context.resources.getDimensionPixelSize(
            R.dimen.pdp_color_dimension_space_between
        )
        private val spacingItemDecoration = SpacingItemDecoration(spacing, spacing)
        /**
         * Each row gets its own nested adapter, which shares this adapter's selectColor callback.
         */
        private val itemAdapter = PdpColorItemAdapter(selectColor)

        init {
            binding.recyclerView.apply {
                adapter = itemAdapter
                layoutManager = ChipsLayoutManager.newBuilder(itemView.context).build()
                removeItemDecoration(spacingItemDecoration)
                addItemDecoration(spacingItemDecoration)
                // With no animator, swatch state changes redraw without change animations.
                itemAnimator = null
                setHasFixedSize(true)
            }
        }

        fun bind(color: ColorUiModel.ColorSelector) {
            binding.textViewValue.text = color.colorSelectedName
            itemAdapter.submitList(color.colorItems)
        }
    }
}
