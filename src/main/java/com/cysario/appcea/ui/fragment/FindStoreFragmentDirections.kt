/*
 * Defines a Navigation component action to the landing page destination. The data class holds six
 * argument values and turns them into a Bundle keyed by argument name. The companion factory
 * builds it with default values.
 */
package com.cysario.appcea.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cysario.appcea.R

class FindStoreFragmentDirections private constructor() {
  data class ActionGoToLandingPaging(
    val landingPageName: String = " ",
    val landingPageTitleTop: String = " ",
    val landingScreenName: String? = null,
    val shouldFinishOnBackPressed: Boolean = false,
    val isPDP: Boolean = false,
    val homeTab: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionGoToLandingPaging

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("landingPageName", this.landingPageName)
        result.putString("landingPageTitleTop", this.landingPageTitleTop)
        result.putString("landingScreenName", this.landingScreenName)
        result.putBoolean("shouldFinishOnBackPressed", this.shouldFinishOnBackPressed)
        result.putBoolean("isPDP", this.isPDP)
        result.putString("homeTab", this.homeTab)
        return result
      }
  }

  companion object {
    /**
     * Declared to return NavDirections so callers depend only on the interface. Omitted strings
     * default to a single space rather than an empty string.
     */
    fun actionGoToLandingPaging(
      landingPageName: String = " ",
      landingPageTitleTop: String = " ",
      landingScreenName: String? = null,
      shouldFinishOnBackPressed: Boolean = false,
      isPDP: Boolean = false,
      homeTab: String? = null
    ): NavDirections = ActionGoToLandingPaging(landingPageName, landingPageTitleTop,
        landingScreenName, shouldFinishOnBackPressed, isPDP, homeTab)
  }
}
