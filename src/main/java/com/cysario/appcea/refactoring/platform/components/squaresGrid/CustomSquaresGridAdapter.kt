/*
 * Binds banners into square grid cells, each with an image and a label, and forwards taps to
 * onBannerClick. The item layout is inflated in onCreateViewHolder and wrapped by
 * CustomSquareGridItemBinding in the holder, so binding only sets content and the listener.
 */
package com.cysario.appcea.refactoring.platform.components.squaresGrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CustomSquareGridItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.GetAdaptableImageResolutionUrlUseCaseImpl

internal class CustomSquaresGridAdapter(
    private val items: List<BannerMapper>,
    private val onBannerClick: (BannerMapper) -> Unit
) : RecyclerView.Adapter<CustomSquaresGridAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = CustomSquareGridItemBinding.bind(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val item = items[position]
            // The image URL and the context first go through a new
            // GetAdaptableImageResolutionUrlUseCaseImpl, and its result is loaded with a 500 ms
            // crossfade. With no URL, the view's Glide request is cleared so a recycled cell drops
            // the old image.
            item.imageList?.let { imageUrl ->
                val finalImageUrl = GetAdaptableImageResolutionUrlUseCaseImpl().invoke(
                    root.context,
                    imageUrl
                )
                Glide.with(root.context)
                    .load(finalImageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(ivSquare)
            } ?: Glide.with(root.context).clear(ivSquare)
            // A null title shows as empty text, so the previous cell's label is not left in place.
            tvSquareLabel.text = item.title ?: ""
            // Only the llSquare container reacts to taps, and the callback gets the item without
            // its position.
            llSquare.setOnClickListener {
                onBannerClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_square_grid_item, parent, false)
        return ViewHolder(view)
    }
}
