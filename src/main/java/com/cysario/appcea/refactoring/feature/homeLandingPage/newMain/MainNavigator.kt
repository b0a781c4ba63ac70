/*
 * Declares the view-side operations the main screen's logic calls on its host: loading state,
 * navigation to other screens, discount banner and menu setup, and profile and tooltip display.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.domian.model.discount.DiscountMenu
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData

interface MainNavigator {

    fun showLoading()

    fun hideLoading()

    fun goToPreSaleLP()

    fun goToCard()

    fun toggleDiscountBanner(enable: Boolean)

    fun setDiscountBanner(bannerVoucher: DiscountMenu?)

    fun setItemMenuVisibility(id: Int, enabled: Boolean)

    fun setGeolocation()

    fun setMenuDrawer()

    /**
     * Both user objects are nullable and passed alongside isLogged, so either may be null.
     */
    fun setProfileViews(isLogged: Boolean, userViewModel: UserViewModel?, userData: UserData?)

    fun showTooltipRegion()

}
