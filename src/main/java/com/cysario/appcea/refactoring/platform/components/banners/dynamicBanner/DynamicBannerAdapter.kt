/*
 * Shows a list of banners as carousel cards, all of one layout picked by bannerType for the whole
 * adapter, since viewType is never used to choose. onCreateViewHolder inflates the details card
 * for "carrouselDetail" and the dynamic card for any other value. onBindViewHolder picks the
 * matching setData overload by holder type; each loads or clears the image and wires the click
 * callback. Dynamic cards also get their image size from viewSize.
 */
package com.cysario.appcea.refactoring.platform.components.banners.dynamicBanner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CarouselDetailsCardBinding
import com.cysario.appcea.databinding.CarouselDynamicCardBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.ViewSizeEnum
import com.cysario.appcea.util.BindingAdapterUtils

class DynamicBannerAdapter(
    private val items: List<BannerMapper>,
    private val bannerType: String,
    private val viewSize: String,
    private val onBannerClick: (banner: BannerMapper) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is DetailsCarouselVH -> {
                setData(holder.binding, item)
            }
            is DynamicCarouselVH -> {
                setData(holder.binding, item)

                val resources = holder.binding.root.context.resources
                val layoutParams: ViewGroup.LayoutParams = holder.binding.imageView.layoutParams
                // viewSize is compared with the ViewSizeEnum ids; any other value leaves the image
                // at the size its layout gives it.
                when(viewSize){
                    ViewSizeEnum.VERTICAL.id -> {
                        layoutParams.width = resources.getDimensionPixelSize(R.dimen.banner_size_top_width)
                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.banner_size_top_height)
                    }
                    ViewSizeEnum.WIDE.id -> {
                        layoutParams.width = resources.getDimensionPixelSize(R.dimen.banner_size_wide_width)
                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.banner_size_wide_height)
                    }
                }
                // Assigning layoutParams back makes the view lay itself out again; changing the
                // fields of the object alone would not.
                holder.binding.imageView.layoutParams = layoutParams
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout depends only on bannerType, so every row of one adapter gets the same card;
        // an unknown type falls back to the dynamic card, the same as "carrouselSize".
        return when(bannerType) {
            "carrouselDetail" -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                val binding = CarouselDetailsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DetailsCarouselVH(binding)
            }
            "carrouselSize" -> {
                val binding = CarouselDynamicCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DynamicCarouselVH(binding)
            }
            else -> {
                val binding = CarouselDynamicCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DynamicCarouselVH(binding)
            }
        }
    }

    private fun setData(binding: CarouselDynamicCardBinding, item: BannerMapper) {
        // When imageList is null, no image is loaded and the card's image is cleared.
        item.imageList?.let {
            BindingAdapterUtils.loadImageUrl(binding.imageView, it)
        } ?: clearImage(binding.imageView)
        // The listener is set again on every bind, so a recycled card reports the banner it shows
        // now, not an earlier one.
        binding.root.setOnClickListener{
            onBannerClick(item)
        }
    }

    private fun setData(binding: CarouselDetailsCardBinding, item: BannerMapper) {
        item.imageList?.let {
            BindingAdapterUtils.loadImageUrl(binding.imageView, it)
        } ?: clearImage(binding.imageView)
        // Passes the whole banner to the nested bannerDetails binding for display.
        binding.bannerDetails.detailsData = item
        binding.root.setOnClickListener{
            onBannerClick(item)
        }
    }

    /** Cancels a load still pending for a recycled card, so its old banner's image can't come back. */
    private fun clearImage(imageView: ImageView) {
        // Clearing through the application-level Glide request manager cancels the view's request,
        // and the drawable is then emptied so the previous banner's bitmap doesn't stay visible.
        Glide.with(imageView.context.applicationContext).clear(imageView)
        imageView.setImageDrawable(null)
    }

    /**
     * Holder for "carrouselDetail" cards; onBindViewHolder recognizes it by type and uses the
     * details setData overload.
     */
    inner class DetailsCarouselVH(val binding: CarouselDetailsCardBinding): RecyclerView.ViewHolder(binding.root)

    inner class DynamicCarouselVH(val binding: CarouselDynamicCardBinding): RecyclerView.ViewHolder(binding.root)
}
