package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters

import android.content.Context
import androidx.navigation.NavController
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemHomeHotlinkRcBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.platform.base.BaseAdapter

class HotlinkAdapter(
    navController: NavController,
    context: Context? = null
) : BaseAdapter<BannerMapper>(R.layout.item_home_hotlink_rc, { viewHolder, banner, view ->

    val binding = ItemHomeHotlinkRcBinding.bind(view)

    binding.tvItemHotlink.text = banner?.title

    /**
     * A hotlink is tappable only when it has a title; a null banner or title leaves the text empty
     * and clears any click listener here.
     */
    if (banner?.title != null) {
        binding.tvItemHotlink.setOnClickListener {
            banner.navigate(navController, context)
        }
    } else {
        binding.tvItemHotlink.setOnClickListener(null)
    }
})
