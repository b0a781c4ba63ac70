/*
 * Shows a paged banner carousel whose content and click handling are fixed when the holder is
 * built. Null banners are dropped, and a tapped banner navigates with the stored NavController. No
 * bind override is declared here, so nothing set in init is refreshed per section.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController

import com.cysario.appcea.databinding.CustomCarouselPagerListItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper

import ela.cea.app.common.base.BaseViewHolder

class CarouselPagerVH(
    val list: List<BannerMapper?>,
    itemView: View,
    navController: NavController,
) : BaseViewHolder<SectionsMapper>(itemView){
    private val binding = CustomCarouselPagerListItemBinding.bind(itemView)
    init {
        binding.run {
            cpHome.setCarouselPager(list.filterNotNull()) { mapper ->
                mapper.navigate(navController, itemView.context)
            }
        }
    }
}
