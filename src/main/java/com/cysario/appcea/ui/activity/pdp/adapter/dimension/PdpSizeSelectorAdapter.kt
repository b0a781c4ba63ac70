/*
 * Single-row adapter that shows the size picker: the selected size's name, an optional
 * measure-guide button and a nested chip list of sizes. It holds no rows until sizeSelector is
 * set. Each bind pushes the whole selector into the nested PdpSizeItemAdapter. Size taps and guide
 * taps are forwarded through the constructor callbacks.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpSizeSelectorBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isVisible
import com.cysario.appcea.ui.activity.pdp.adapter.singleItemDelegate

internal class PdpSizeSelectorAdapter(
    private val selectSize: (SizeUiModel.SizeItem) -> Unit,
    private val showMeasureGuide: () -> Unit
) : RecyclerView.Adapter<PdpSizeSelectorAdapter.ViewHolder>() {

    // Shows a single row while a selector is set
    var sizeSelector: SizeUiModel.SizeSelector? by singleItemDelegate(null)

    override fun getItemCount(): Int = if (sizeSelector != null) 1 else 0

    /**
     * The single row always reports the SIZE view type, whatever its position.
     */
    override fun getItemViewType(position: Int): Int = PdpViewType.SIZE.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(itemView = parent.inflateViewHolder(R.layout.item_pdp_size_selector))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        sizeSelector?.let(holder::bind)
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row the same way as a full bind.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        sizeSelector?.let(holder::bind)
    }

    internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPdpSizeSelectorBinding.bind(itemView)
        /**
         * The same pixel size is used for both gaps between chips.
         */
        private val spacing = itemView.context.resources
            .getDimensionPixelSize(R.dimen.pdp_size_dimension_space_between)
        private val spacingItemDecoration = SpacingItemDecoration(spacing, spacing)
        /**
         * Each holder owns its nested adapter and passes it the outer selectSize callback, so chip
         * taps skip this adapter.
         */
        private val itemAdapter = PdpSizeItemAdapter(selectSize)

        init {
            binding.buttonMeasureGuide.setOnClickListener { showMeasureGuide() }
            binding.recyclerView.run {
                adapter = itemAdapter
                layoutManager = ChipsLayoutManager.newBuilder(itemView.context).build()
                // Removing before adding keeps this decoration from stacking if the list already
                // carries it.
                removeItemDecoration(spacingItemDecoration)
                addItemDecoration(spacingItemDecoration)
                // No item animator, so a resubmitted list swaps chip states without change
                // animations.
                itemAnimator = null
                setHasFixedSize(true)
            }
        }

        /**
         * submitList diffs against the chips already shown, so rebinding with an equal list leaves
         * them untouched.
         */
        fun bind(sizeSelector: SizeUiModel.SizeSelector) {
            binding.textViewValue.text = sizeSelector.sizeSelectedName
            binding.buttonMeasureGuide.isVisible(sizeSelector.hasMeasureGuide)
            itemAdapter.submitList(sizeSelector.sizeItems)
        }
    }
}
