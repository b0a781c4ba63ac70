/*
 * Binds a list of banners to the item views of the border carousel. onCreateViewHolder inflates
 * custom_carousel_border_item, and the ViewHolder binds it once. onBindViewHolder then loads the
 * image from the banner's image list and connects the item's click to the callback given at
 * construction. The list is only read here and never changed.
 */
package com.cysario.appcea.refactoring.platform.components.carouselBorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CustomCarouselBorderItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.GetAdaptableImageResolutionUrlUseCaseImpl

class CustomCarouselBorderAdapter(
    private val items: List<BannerMapper>,
    private val onBannerClick: (BannerMapper) -> Unit,
) : RecyclerView.Adapter<CustomCarouselBorderAdapter.ViewHolder>() {
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        with(holder.binding) {
            val banner = items[position]
            val imageList = banner.imageList

            // With no image list, the pending Glide load is cancelled and the drawable is cleared.
            // This stops a recycled view from still showing the image of the banner it held
            // before.
            if (imageList != null) {
                // The use case chooses one URL from imageList, using the context, and the image
                // then fades in over 500 ms.
                val urlImg =
                    GetAdaptableImageResolutionUrlUseCaseImpl().invoke(
                        root.context,
                        imageList,
                    )
                Glide.with(root.context)
                    .load(urlImg)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(ivBorderItem)
            } else {
                Glide.with(root.context).clear(ivBorderItem)
                ivBorderItem.setImageDrawable(null)
            }
            // The listener captures the banner at this position, so each rebind replaces it with
            // the new banner.
            llCarouselBorderItem.setOnClickListener {
                onBannerClick.invoke(banner)
            }
        }
    }

    inner class ViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val binding: CustomCarouselBorderItemBinding = (CustomCarouselBorderItemBinding.bind(view))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_carousel_border_item, parent, false)
        return ViewHolder(view)
    }
}
