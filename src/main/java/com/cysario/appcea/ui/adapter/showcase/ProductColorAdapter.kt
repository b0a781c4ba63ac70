/*
 * Shows a product's color swatches in a list capped at four slots. When the colors reach that cap,
 * the last slot turns into a "+N" counter. The adapter decides how many slots exist, and each
 * holder decides per position whether to paint a swatch or the counter. A swatch comes from a hex
 * string or from an image loaded with Glide. Taps on any slot are passed up to the view that holds
 * this list.
 */
package com.cysario.appcea.ui.adapter.showcase

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemProductColorsBinding
import com.cysario.appcea.domian.model.ColorViewModel
import com.cysario.appcea.platform.base.BaseRecyclerAdapter
import com.cysario.appcea.platform.base.BaseViewHolder
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isNullOrEmpty

@Deprecated("")
class ProductColorAdapter : BaseRecyclerAdapter<ProductColorAdapter.ItemVH, ColorViewModel>() {

    /**
     * Caps the slot count at MAX_SIZE: 2 colors give 2 slots, and 9 colors give 4.
     */
    override fun getItemCount(): Int {
        return if (list.isNullOrEmpty()) {
            0
        } else if (list!!.size <= MAX_SIZE) {
            list!!.size
        } else {
            MAX_SIZE
        }
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        list?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(parent.inflateViewHolder(R.layout.item_product_colors))
    }

    inner class ItemVH(v: View) : BaseViewHolder<ColorViewModel>(v.context, v) {

        private val binding = ItemProductColorsBinding.bind(v)

        override fun bind(item: ColorViewModel) {
            // The last visible slot shows how many colors are left over
            if (adapterPosition == itemCount - 1 && list!!.size >= MAX_SIZE) {
                binding.tvMore.visibility = View.VISIBLE
                binding.ivColor.visibility = View.GONE
                // The counter covers the last slot plus every hidden color: with 7 colors the
                // fourth slot reads "+4", and with exactly 4 colors it reads "+1".
                binding.tvMore.text = "+" + (list!!.size - MAX_SIZE + 1).toString()
            } else {
                binding.ivColor.visibility = View.VISIBLE
                binding.tvMore.visibility = View.GONE
                if (!item.colorHexa.isNullOrEmpty()) {
                    // A hex value wins over the link, and Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse.
                    binding.ivColor.setImageDrawable(ColorDrawable(Color.parseColor(item.colorHexa)))
                } else if (!item.link.isNullOrEmpty()) {
                    Glide
                        .with(itemView.context)
                        .load(item.link)
                        .into(binding.ivColor)
                }
            }

            // Forwards the click to the view that hosts the colors list
            itemView.setOnClickListener {
                (itemView.parent as RecyclerView).parent?.let {
                    // The RecyclerView's parent is a ViewParent, which need not be a View, hence
                    // the check.
                    if (it is View) {
                        it.performClick()
                    }
                }
            }
        }
    }

    companion object {
        const val MAX_SIZE = 4
    }
}
