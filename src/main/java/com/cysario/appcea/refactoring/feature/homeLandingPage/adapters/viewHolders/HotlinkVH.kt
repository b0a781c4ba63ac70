/*
 * Renders a hotlinks section row. The banner list is read once at construction and loaded into a
 * HotlinkAdapter on the row's recycler, and bind only fills the optional title. With no banners,
 * no adapter is set and the margins of the row and the recycler are zeroed, so the empty section
 * collapses.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController
import com.cysario.appcea.databinding.ItemHomeTypeHotlinksBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.HotlinkAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.setMargins

class HotlinkVH(
    val list: List<BannerMapper>,
    itemView: View,
    navController: NavController,
) : BaseViewHolder<SectionsMapper>(itemView) {


    private val binding = ItemHomeTypeHotlinksBinding.bind(itemView)

    init {
        // The size is checked only at construction, so a holder built with an empty list stays
        // collapsed whatever items are bound later.
        if (list.size > 0) {
            val adapter = HotlinkAdapter(navController, itemView.context)
            binding.apply {
                homeRcHotlink.adapter = adapter
            }
            // The adapter receives a fresh mutable copy, so it does not share the constructor's
            // list.
            adapter.setItems(list.toMutableList())
        } else {
            itemView.setMargins(0, 0, 0, 0)
            binding.homeRcHotlink.setMargins(0, 0, 0, 0)
        }
    }

    override fun bind(item: SectionsMapper) {
        // A null or empty title leaves the view at its layout visibility; this method only ever
        // switches it to VISIBLE, never back.
        if(!item?.title.isNullOrEmpty()){
            binding.typeHotlinkTitle.text = item?.title
            binding.typeHotlinkTitle.visibility = View.VISIBLE
        }
    }
}
