/*
 * Binds a BannerMapper to a carousel item. It sets the title, loads the banner's
 * adaptable-resolution image with Glide and makes the image navigate through the NavController on
 * tap.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters

import android.content.Context
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemHomeCarouselRcBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.platform.base.BaseAdapter

class CarouselAdapter(
    navController: NavController,
    context: Context? = null
) : BaseAdapter<BannerMapper>(R.layout.item_home_carousel_rc, { viewHolder, banner, view ->

    val binding = ItemHomeCarouselRcBinding.bind(view)

    binding.tvItemCarousel.text = banner?.title

    banner?.let { bnnrMapper ->
        bnnrMapper.getAdaptableResolutionImageUrl()?.let { processedUrl ->
            Glide.with(binding.typeCarouselImg.context)
                .load(processedUrl)
                .into(binding.typeCarouselImg)

            binding.typeCarouselImg.setOnClickListener {
                bnnrMapper.navigate(navController, context)
            }
        } ?: run {
            // This runs only when the banner has no adaptable URL. It clears the recycled image
            // view of its previous load and click listener.
            Glide.with(binding.typeCarouselImg.context).clear(binding.typeCarouselImg)
            binding.typeCarouselImg.setOnClickListener(null)
        }
    }
})
