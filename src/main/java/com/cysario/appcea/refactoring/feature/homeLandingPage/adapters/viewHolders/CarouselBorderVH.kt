/*
 * Shows a bordered carousel under a header. Banners are set once at construction, with nulls
 * dropped. Both a tapped item and the header button navigate through the tapped mapper with the
 * stored NavController.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController

import com.cysario.appcea.databinding.CustomCarouselBorderListItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper

import ela.cea.app.common.base.BaseViewHolder

class CarouselBorderVH(
    val list: List<BannerMapper?>,
    itemView: View,
    navController: NavController
) : BaseViewHolder<SectionsMapper>(itemView) {
    private val binding = CustomCarouselBorderListItemBinding.bind(itemView)

    init {
        binding.run {
            // Null entries are filtered out here, so the carousel receives only non-null banners.
            cbItem.setCarouselBorder(list.filterNotNull()){ mapper ->
                mapper.navigate(navController, itemView.context)
            }
            cbHeader.setButtonClickListener { mapper ->
                mapper.navigate(navController, itemView.context)
            }
        }
    }

    override fun bind(item: SectionsMapper) {
        binding.run {
            // Only the header text and link change per bind; the carousel content stays as built
            // in init, even when the holder is bound to another section.
            item?.let {
                cbHeader.title = it.title
                cbHeader.headerLink = it.headerLink
            }
        }
    }
}
