/*
 * Renders a home section as a titled list. Banners given at construction go once into a
 * CarouselAdapter, and bind only sets the title. An empty list attaches no adapter and zeroes the
 * margins of both the item and the list.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController

import com.cysario.appcea.databinding.ItemHomeTypeCarouselBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.CarouselAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper

import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.setMargins

class CarouselVH(
    val list: List<BannerMapper>,
    itemView: View,
    navController: NavController,
) : BaseViewHolder<SectionsMapper>(itemView) {

    private val binding = ItemHomeTypeCarouselBinding.bind(itemView)

    init {
        if (list.isNotEmpty()) {
            val carouselAdapter =
                CarouselAdapter(navController, itemView.context)

            binding.homeRcCarousel.adapter = carouselAdapter
            carouselAdapter.setItems(list.toMutableList())
        } else {
            itemView.setMargins(0, 0, 0, 0)
            binding.homeRcCarousel.setMargins(0, 0, 0, 0)
        }
    }

    override fun bind(item: SectionsMapper) {

        item?.let {
            // A missing or empty title returns early, leaving the title view's text and visibility
            // as they were before this bind.
            if (it.title.isNullOrEmpty()) return

            binding.typeCarouselTitle.text = it.title
            // Visibility is set explicitly, so the title only appears once a non-empty title has
            // been bound.
            binding.typeCarouselTitle.visibility = View.VISIBLE


        }
    }
}
