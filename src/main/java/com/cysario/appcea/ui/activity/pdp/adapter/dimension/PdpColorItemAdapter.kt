/*
 * Shows color swatches from lists that ListAdapter diffs with COLOR_DIFF_CALLBACK. Each row binds
 * a selection border, a disabled overlay and an image that Glide loads. A tap passes the row's
 * item to the selectColor callback supplied by the owner. The image size comes from a dimension
 * resource and is written into the item's URL template.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpColorItemBinding
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpColorItemAdapter(private val selectColor: (item: ColorUiModel.ColorItem) -> Unit) :
    ListAdapter<ColorUiModel.ColorItem, PdpColorItemAdapter.ViewHolder>(COLOR_DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = parent.inflateViewHolder(R.layout.item_pdp_color_item)

        return ViewHolder(itemView)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val binding = ItemPdpColorItemBinding.bind(v)

        fun bind(colorItem: ColorUiModel.ColorItem) = with(binding) {
            frameBorder.isSelected = colorItem.isSelected()
            setColorImage(colorItem)
            imageViewDisabled.visibility = if (colorItem.isDisabled()) View.VISIBLE else View.INVISIBLE
            // The listener captures the item from this bind, so each rebind replaces it with the
            // current one.
            imageViewColor.setOnClickListener { selectColor(colorItem) }
        }

        private fun setColorImage(colorItem: ColorUiModel.ColorItem) {
            val dim = itemView.context.resources.getDimensionPixelSize(R.dimen.filter_color_size)
            val widthRatio = 1.2
            // The width is 1.2 times the base size, truncated: a 40 px dimension gives "48" wide
            // by "40" high.
            val width = (dim * widthRatio).toInt().toString()
            val height = (dim).toString()

            Glide.with(itemView.context)
                .load(colorItem.getImageUrl(width, height))
                .into(binding.imageViewColor)
        }
    }

    companion object {

        private val COLOR_DIFF_CALLBACK = object : DiffUtil.ItemCallback<ColorUiModel.ColorItem>() {

            // Every pair counts as the same item, so rows are matched by position in effect. Only
            // areContentsTheSame, which uses data-class equality, decides whether a row is
            // rebound.
            override fun areItemsTheSame(
                oldItem: ColorUiModel.ColorItem,
                newItem: ColorUiModel.ColorItem
            ) = true

            override fun areContentsTheSame(
                oldItem: ColorUiModel.ColorItem,
                newItem: ColorUiModel.ColorItem
            ) = oldItem == newItem
        }
    }
}
