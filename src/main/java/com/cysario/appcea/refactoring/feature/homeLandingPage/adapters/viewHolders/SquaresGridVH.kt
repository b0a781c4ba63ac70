/*
 * Shows a squares grid section. The constructor drops null banners and passes the rest to the
 * squares view, and both the header button and each square click call navigate with the given
 * NavController and this row's context. bind only copies the section title and header link into
 * the header, so the grid content is fixed once built.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController
import com.cysario.appcea.databinding.CustomSquaresGridListItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import ela.cea.app.common.base.BaseViewHolder

class SquaresGridVH(
    val list: List<BannerMapper?>,
    itemView: View,
    navController: NavController
) : BaseViewHolder<SectionsMapper>(itemView) {

    private val binding = CustomSquaresGridListItemBinding.bind(itemView)

    init {
        // With an all-null input, setCustomSquares still runs, with an empty list.
        val banners = list.filterNotNull()
        binding.apply {
            sgHeader.setButtonClickListener {
                it.navigate(navController, itemView.context)
            }
            csBanner.setCustomSquares(banners, onBannerClick = {
                it.navigate(navController, itemView.context)
            })
        }
    }

    override fun bind(item: SectionsMapper) {
        item?.let {
            binding.sgHeader.title = it.title
            binding.sgHeader.headerLink = it.headerLink
        }
    }
}
