/*
 * Shows an image grid section. The constructor drops null banners, hands the rest to the grid
 * view, and wires both the header button and each banner click to call navigate with the given
 * NavController and this row's context. bind only copies the section title and header link into
 * the header, so the grid content is fixed at construction.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController
import com.cysario.appcea.databinding.CustomImageGridListItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import ela.cea.app.common.base.BaseViewHolder

class ImageGridVH(
    val list: List<BannerMapper?>,
    itemView: View,
    navController: NavController,
) : BaseViewHolder<SectionsMapper>(itemView) {

    private val binding = CustomImageGridListItemBinding.bind(itemView)

    init {
        // Nulls are removed before the grid sees the list, so an all-null input still reaches
        // setCustomImageGrid as an empty list.
        val banners = list.filterNotNull()
        binding.apply {
            igHeader.setButtonClickListener {
                it.navigate(navController, itemView.context)
            }
            ciBanner.setCustomImageGrid(banners, onBannerClick = {
                it.navigate(navController, itemView.context)
            })
        }
    }

    override fun bind(item: SectionsMapper) {
        item?.let {
            binding.igHeader.title = it.title
            binding.igHeader.headerLink = it.headerLink
        }
    }
}
