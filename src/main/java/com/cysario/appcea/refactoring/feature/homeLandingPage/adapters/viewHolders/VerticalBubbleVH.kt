/*
 * Shows a titled grid of bubble items for one home section. The constructor sets up a
 * GridLayoutManager and a BubblesAdapter filled with the given banners, and bind only fills in the
 * title from the section data. The banner list is fixed when the holder is built, so bind does not
 * change the grid contents.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import com.cysario.appcea.databinding.ItemHomeTypeVerticalBubbleBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.BubblesAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.setMargins

class VerticalBubbleVH(
    val list: List<BannerMapper>,
    view: View,
    navController: NavController
) : BaseViewHolder<SectionsMapper>(view) {
    private val binding = ItemHomeTypeVerticalBubbleBinding.bind(itemView)

    init {
        if (list.isNotEmpty()) {
            list.forEach {
                // Screens whose resolution name is HDPI, MDPI or LDPI get 4 columns, and every
                // other name gets 5; for example, an XHDPI screen lays the bubbles out five per
                // row.
                val gridLayoutWidth = if (ScreenHelper.getScreenResolution().resolutionName.equals("HDPI") ||
                    ScreenHelper.getScreenResolution().resolutionName.equals("MDPI") ||
                    ScreenHelper.getScreenResolution().resolutionName.equals("LDPI")) 4 else 5

                val bubblesAdapter = BubblesAdapter(navController, view.context)
                binding.homeRcVbubbles.layoutManager = GridLayoutManager(binding.root.context, gridLayoutWidth).apply {
                    isAutoMeasureEnabled = true
                }
                binding.homeRcVbubbles.adapter = bubblesAdapter
                bubblesAdapter.setItems(list.toMutableList())
            }

        } else {
            // With no banners, the margins on the root and on the list are set to zero so the
            // empty section takes no extra space.
            binding.root.setMargins(0, 0, 0, 0)
            binding.homeRcVbubbles.setMargins(0, 0, 0, 0)

        }
    }

    override fun bind(data: SectionsMapper) {
        data?.apply {
            if (!title.isNullOrEmpty()) {
                binding.typeVbubbleTitle.text = title
                binding.typeVbubbleTitle.visibility = View.VISIBLE
            }
        }
    }
}
