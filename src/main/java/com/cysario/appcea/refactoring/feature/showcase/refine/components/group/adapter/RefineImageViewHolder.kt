/*
 * Binds a FilterItem as a circle filled either with an image loaded by Glide from a URL or with a
 * solid colour parsed from a hex string. Two background layers mark whether the item is selected.
 * A click flips item.isSelected, redraws those layers and reports the position and new state to
 * the adapter's callback.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.components.group.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemFilterImageBinding
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem
import ela.cea.app.common.util.extension.isHexadecimal
import ela.cea.app.common.util.extension.isValidUrl

class RefineImageViewHolder(
  private val binding: ItemFilterImageBinding,
  private val itemAction: (position: Int, isSelected: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  private val context: Context = binding.root.context

  fun bind(position: Int, item: FilterItem) {
    setItem(item)
    itemView.setOnClickListener {
      item.isSelected = !item.isSelected

      validateCheck(item)
      itemAction(position, item.isSelected)
    }
  }

  /**
   * URL is checked before hex, and a null image or one that is neither leaves the circle
   * untouched.
   */
  fun setItem(item: FilterItem) {
    item.image?.apply {
      if (isValidUrl()) {
        loadImage(this)
      } else if (isHexadecimal()) {
        loadHexadecimal(this)
      }
    }

    validateCheck(item)
  }

  private fun loadHexadecimal(source: String) {
    (binding.civFilterColor.background as GradientDrawable).setColor(Color.parseColor(source))
  }

  private fun loadImage(url: String) {
    // On a failed load Glide shows the bg_carousel colour instead, and the request is tied to the
    // holder's context.
    Glide.with(context)
      .load(url)
      .error(R.color.bg_carousel)
      .centerCrop()
      .fitCenter()
      .into(binding.civFilterColor)
  }

  /**
   * Selected items get circle_background on the frame and a transparent border, and unselected
   * items get the reverse, so one of the two layers shows at a time.
   */
  private fun validateCheck(item: FilterItem) {
    binding.apply {
      frameFilterSelectedColor.background =
        if (item.isSelected) context.resources.getDrawable(R.drawable.circle_background)
        else context.resources.getDrawable(R.drawable.shape_transparent)
      border.background =
        if (item.isSelected) context.resources.getDrawable(R.drawable.shape_transparent)
        else context.resources.getDrawable(R.drawable.circle_snow_background)
    }
  }

  companion object {
    fun create(parent: ViewGroup, itemAction: (position: Int, isSelected: Boolean) -> Unit): RefineImageViewHolder {
      return RefineImageViewHolder(ItemFilterImageBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemAction)
    }
  }
}
