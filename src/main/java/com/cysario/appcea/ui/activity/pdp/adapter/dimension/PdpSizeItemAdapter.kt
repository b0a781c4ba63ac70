/*
 * Adapter for the individual size chips in the size picker, fed through submitList and diffed with
 * DiffUtil. Each chip shows its name and selected, enabled and unavailable states, and reports
 * taps through selectSize. Taps reach the adapter's owner, which decides what happens next.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpSizeItemBinding
import ela.cea.app.common.util.extension.inflateViewHolder

internal class PdpSizeItemAdapter(
    private val selectSize: (SizeUiModel.SizeItem) -> Unit
) : ListAdapter<SizeUiModel.SizeItem, PdpSizeItemAdapter.ViewHolder>(SIZE_DIFF_CALLBACK) {

    companion object {
        /**
         * Every pair counts as the same item, so DiffUtil relies on areContentsTheSame alone to
         * decide which rows rebind.
         */
        private val SIZE_DIFF_CALLBACK = object : DiffUtil.ItemCallback<SizeUiModel.SizeItem>() {
            override fun areItemsTheSame(
                oldItem: SizeUiModel.SizeItem,
                newItem: SizeUiModel.SizeItem
            ): Boolean = true

            override fun areContentsTheSame(
                oldItem: SizeUiModel.SizeItem,
                newItem: SizeUiModel.SizeItem
            ): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPdpSizeItemBinding.bind(itemView)

        fun bind(sizeItem: SizeUiModel.SizeItem) {
            binding.textViewValue.run {
                isSelected = sizeItem.isSelected
                isEnabled = !sizeItem.isDisabled
                text = sizeItem.name
                // The listener is reset on every bind so it always carries the item currently
                // shown.
                setOnClickListener { selectSize(sizeItem) }
                // The regular weight is used when the item reports isEnabled and the bold weight
                // in every other case.
                val typeface = if (sizeItem.isEnabled) {
                    ela.cea.sdk.components.R.font.greycliffcf_400_regular
                } else {
                    ela.cea.sdk.components.R.font.greycliffcf_700_bold
                }

                this.typeface = ResourcesCompat.getFont(itemView.context, typeface)
            }

            // Keeps its layout space while hidden
            binding.imageViewNotAvailable.isInvisible = !sizeItem.isDisabled
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_size_item))
    }
}
