/*
 * Shows a banner carousel through DynamicBannerAdapter, passing viewSize and bannerType through
 * unchanged, under a header filled by bind. Setup happens once in init. With banners, both a
 * banner tap and the header button navigate via the stored NavController. With none, no adapter or
 * header listener is attached and margins are zeroed.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController

import com.cysario.appcea.databinding.CarouselLayoutBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.refactoring.platform.components.banners.dynamicBanner.DynamicBannerAdapter

import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.setMargins

class DynamicCarouselVH(
    val list: List<BannerMapper>,
    viewSize: String,
    bannerType: String,
    itemView: View,
    navController: NavController,
) : BaseViewHolder<SectionsMapper>(itemView) {
    private val binding = CarouselLayoutBinding.bind(itemView)

    init {
        if (list.isNotEmpty()) {
            val carouselAdapter = DynamicBannerAdapter(
                items = list,
                bannerType = bannerType,
                viewSize = viewSize,
                onBannerClick = {
                    it?.navigate(navController, itemView.context)
                }
            )
            binding.recyclerView.adapter = carouselAdapter

            binding.header.setButtonClickListener { model ->
                model.navigate(navController, itemView.context)
            }

        } else {
            itemView.setMargins(0, 0, 0, 0)
            binding.recyclerView.setMargins(0, 0, 0, 0)
        }
    }

    override fun bind(item: SectionsMapper) {
        // Header fields are assigned without a title check, so a null or empty title goes straight
        // to the header.
        item?.let {
            binding.header.headerLink = it.headerLink
            binding.header.title = it.title
        }
    }
}
