/*
 * Binds a BannerMapper to a home bubble item and picks one of two item layouts by the layout id
 * passed to BaseAdapter; any id other than item_home_squared takes the bubble branch. The bubble
 * branch takes its image URL from the banner itself. The squared branch builds the URL from the
 * banner's imageList through the resolution use case. Both branches first reset the recycled
 * view's image and click listener, then set them again only when the banner and its image source
 * are present.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemHomeBubbleBinding
import com.cysario.appcea.databinding.ItemHomeSquaredBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.GetAdaptableImageResolutionUrlUseCaseImpl
import com.cysario.appcea.refactoring.platform.base.BaseAdapter

class BubblesAdapter(
    navController: NavController,
    context: Context? = null,
    layout: Int = R.layout.item_home_bubble,
    mustResize: Boolean = false
) : BaseAdapter<BannerMapper>(layout, { viewHolder, banner, view ->

    if (layout != R.layout.item_home_squared) {
        val binding = ItemHomeBubbleBinding.bind(view)

        binding.tvItemBubble.text = banner?.title
        // With mustResize, the bubble container takes its parent's width instead of the width set
        // in the layout.
        if (mustResize) {
            binding.itemHomeBubble.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        }

        // Cancels any pending load and clears the image left by the item this recycled view last
        // showed. A banner without a URL then shows no old image and no old tap target.
        Glide.with(binding.itemHomeBubble.context).clear(binding.itemHomeBubbleImg)
        binding.itemHomeBubbleImg.setOnClickListener(null)

        banner?.let { bnnrMapper ->
            bnnrMapper.getAdaptableResolutionImageUrl()?.let { processedUrl ->
                Glide.with(binding.itemHomeBubble.context)
                    .load(processedUrl)
                    .into(binding.itemHomeBubbleImg)

                binding.itemHomeBubbleImg.setOnClickListener {
                    bnnrMapper.navigate(navController, context)
                }
            }
        }
    } else {
        val binding = ItemHomeSquaredBinding.bind(view)

        binding.tvItemBubble.text = banner?.title

        Glide.with(binding.root.context).clear(binding.itemHomeBubbleImg)
        binding.root.setOnClickListener(null)

        // In this branch the whole item root is the tap target, not just the image as in the
        // bubble branch.
        banner?.let { bnnrMapper ->
            bnnrMapper.imageList?.let { imageList ->
                val processedUrl = GetAdaptableImageResolutionUrlUseCaseImpl()
                    .invoke(
                        binding.root.context,
                        imageList
                    )
                Glide.with(binding.root.context)
                    .load(processedUrl)
                    .into(binding.itemHomeBubbleImg)

                binding.root.setOnClickListener {
                    bnnrMapper.navigate(navController, context)
                }
            }
        }
    }
}) {

    companion object {
        const val FIXED_BUBBLE_NUMBER = 4
    }
}
