/*
 * Shows a squared bubbles section. With banners, it attaches a BubblesAdapter that uses the
 * item_home_squared layout, wires the header button to navigate and loads a copy of the list. With
 * none, it zeroes the row and recycler margins. bind copies the title and header link into the
 * header, whatever the list held.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemHomeTypeSquareBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.BubblesAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.setMargins

class SquareVH(val list: List<BannerMapper>, itemView: View, val navController: NavController) :
    BaseViewHolder<SectionsMapper>(itemView) {

    private val binding = ItemHomeTypeSquareBinding.bind(itemView)

    init {
        if (list.isNotEmpty()) {
            val adapter = BubblesAdapter(navController, itemView.context, R.layout.item_home_squared)
            binding.apply {
                homeRcBubbles.adapter = adapter
                // The header click is wired only when banners exist, so an empty section's header
                // gets no listener.
                binding.header.setButtonClickListener {
                    it.navigate(navController, itemView.context)
                }
            }
            // Items are set after the adapter is attached to the recycler; toMutableList gives the
            // adapter its own copy rather than the constructor's list.
            adapter.setItems(list.toMutableList())
        } else {
            itemView.setMargins(0, 0, 0, 0)
            binding.homeRcBubbles.setMargins(0, 0, 0, 0)
        }

    }

    override fun bind(item: SectionsMapper) {
        item?.let {
            binding.header.title = it.title
            binding.header.headerLink = it.headerLink
        }
    }
}
