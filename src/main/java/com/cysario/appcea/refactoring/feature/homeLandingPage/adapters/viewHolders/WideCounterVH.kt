/*
 * Sets up a counter carousel entirely at construction; the class does not override bind, so the
 * section passed to bind is not used here.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import androidx.navigation.NavController
import com.cysario.appcea.databinding.ItemHomeTypeCounterBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.Counter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.hide

class WideCounterVH(
    val counter: Counter?,
    view: View,
    val bannerMapper: BannerMapper?,
    val navController: NavController
) : BaseViewHolder<SectionsMapper>(view) {
    private val binding = ItemHomeTypeCounterBinding.bind(itemView)

    init {
        binding.apply {
            // A null counter hides the carousel; otherwise the counter starts, and its callback
            // navigates through bannerMapper, doing nothing when that mapper is null.
            if (counter == null) {
                customCountCarousel.hide()
            } else {
                customCountCarousel.startCounter(counterApi = counter) {
                    bannerMapper?.navigate(navController)
                }
            }
        }
    }
}
