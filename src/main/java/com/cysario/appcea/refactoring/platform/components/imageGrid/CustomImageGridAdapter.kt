/*
 * Binds banners to grid cells. onCreateViewHolder inflates the item layout, and the holder binds
 * it once. onBindViewHolder chooses an image URL suited to the device's resolution and loads it
 * with Glide using a 500 ms crossfade. It then sets the label and sends taps on the cell back to
 * the callback supplied by the grid.
 */
package com.cysario.appcea.refactoring.platform.components.imageGrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CustomImageGridItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.GetAdaptableImageResolutionUrlUseCaseImpl

class CustomImageGridAdapter(
    private val items: List<BannerMapper>,
    private val onBannerClick: (BannerMapper) -> Unit
) : RecyclerView.Adapter<CustomImageGridAdapter.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding?.run {
            val item = items[position]
            // If a banner has no image list, the Glide request on this recycled cell's image view
            // is cleared, so the cell does not keep showing a previous banner's image.
            item.imageList?.let { imageList ->
                val imageUrl =
                    GetAdaptableImageResolutionUrlUseCaseImpl().invoke(root.context, imageList)

                Glide.with(root.context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(ivImageGridItem)
            } ?: Glide.with(root.context).clear(ivImageGridItem)

            // A null title becomes empty text, so a recycled cell never keeps an old label.
            tvSquareLabel.text = item.title ?: ""
            llSquare.setOnClickListener { onBannerClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_image_grid_item, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: CustomImageGridItemBinding = CustomImageGridItemBinding.bind(v)
    }
}
