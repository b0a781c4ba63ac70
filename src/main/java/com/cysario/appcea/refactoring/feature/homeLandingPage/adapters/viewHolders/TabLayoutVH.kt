/*
 * Builds a tab strip from non-null banners. Each banner's title, or an empty string when it has
 * none, becomes a tab label, and the landing page name is passed along with the labels. A touched
 * tab is matched back to its banner by title, and the banner's link plus the label go to
 * onItemClick.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import com.cysario.appcea.databinding.CustomTabLayoutListItemBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import ela.cea.app.common.base.BaseViewHolder

class TabLayoutVH(
    val list: List<BannerMapper?>,
    itemView: View,
    val landingPageName: String,
    private val onItemClick: (URL: String, content: String) -> Unit
) : BaseViewHolder<SectionsMapper>(itemView) {

    private val binding = CustomTabLayoutListItemBinding.bind(itemView)

    init {
        val taps = list.filterNotNull()
        binding.apply {
            tlListItem.setTabs(taps.map { it.title ?: "" }, landingPageName)
            tlListItem.setOnToutchEvent {
                // Touches are ignored when there are fewer than two tabs, so a single banner gives
                // a tab that never calls onItemClick.
                if (it != null && taps.size > 1) {
                    // The first banner whose title equals the touched label wins, so duplicate
                    // titles resolve to the earliest one. Banners with no link, or shown with an
                    // empty label from a null title, produce no callback.
                    taps.find { url -> url.title == it }?.link?.let { URL ->
                        onItemClick.invoke(URL, it)
                    }
                }
            }
        }
    }


}
