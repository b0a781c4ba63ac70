/*
 * Adapter for the pager carousel that can shrink its own list as banner counters run out. It
 * copies the given banners into a mutable items list and binds each banner's image, click action
 * and counter. An expired counter leads to removeAt, whether it is seen during binding or reported
 * by the counter view when time ends. removeAt drops the banner, sets the indicator's dot count to
 * the new size, and passes the position and that size to onCallBackRemoveItem, which the owning
 * view uses to notify the RecyclerView.
 */
package com.cysario.appcea.refactoring.platform.components.carouselPager

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CustomCarouselPagerItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.GetAdaptableImageResolutionUrlUseCaseImpl
import com.cysario.appcea.refactoring.platform.components.pageIndicator.CustomPageIndicator
import com.cysario.appcea.util.Log
import ela.cea.app.common.util.extension.hide

class CustomCarouselPagerAdapter(
    private val inputItems: List<BannerMapper>,
    private val carouselPageIndicator: CustomPageIndicator,
) : RecyclerView.Adapter<CustomCarouselPagerAdapter.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    /**
     * Receives the removed position and the item count after removal. If it is not set, the list
     * still shrinks, but nobody is notified.
     */
    var onCallBackRemoveItem: ((Int, Int) -> Unit)? = null
    var onBannerClickAdapter: ((BannerMapper) -> Unit)? = null

    /**
     * toMutableList copies inputItems, so removals here leave the caller's list untouched.
     * getItemCount reads this copy.
     */
    val items = inputItems.toMutableList()

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        with(holder.binding) {
            val banner = items[position]
            val imageList = banner.imageList

            if (imageList != null) {
                val urlImg =
                    GetAdaptableImageResolutionUrlUseCaseImpl().invoke(
                        root.context,
                        imageList,
                    )
                Glide.with(root.context)
                    .load(urlImg)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(ivHomePager)
            } else {
                Glide.with(root.context).clear(ivHomePager)
            }

            ivHomePager.setOnClickListener {
                onBannerClickAdapter?.invoke(banner)
            }

            // Counter
            val counter = banner.counter
            if (counter != null) {
                // Cleared first because view holders are recycled. An end-of-time action set for
                // an earlier banner must not stay on this counter view.
                customCountCarousel.onCallBackEndOfTime = {}
                customCountCarousel.startCounter(counter, position) {
                    onBannerClickAdapter?.invoke(banner)
                }
                // The identity lookup finds this exact instance even if an equal banner exists,
                // and it still works after earlier removals have shifted positions. An index of -1
                // means the banner is already gone, and nothing happens.
                if (counter.isNotExpired()) {
                    // The end-of-time callback removes this banner at its current position in
                    // items.
                    customCountCarousel.onCallBackEndOfTime = {
                        val index = items.indexOfFirst { item -> item === banner }
                        if (index >= 0) removeAt(index)
                    }
                } else {
                    // A counter that has already expired removes the banner during binding. The
                    // owner's posted notification then brings the RecyclerView up to date.
                    removeAt(position)
                }
            } else {
                customCountCarousel.hide()
            }
        }
    }

    companion object {
        private const val TAG_LOG = "CustomCarouselPagerAdapter"
    }

    inner class ViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val binding: CustomCarouselPagerItemBinding = (CustomCarouselPagerItemBinding.bind(view))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAt(position: Int) {
        try {
            // remove deletes the first element equal to items[position]. An out-of-range position
            // throws before anything changes, and that exception is only logged.
            items.remove(items[position])
            carouselPageIndicator.setDotCount(items.size)

            onCallBackRemoveItem?.invoke(position, items.size)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(TAG_LOG, e.message, e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_carousel_pager_item, parent, false)
        return ViewHolder(view)
    }
}
