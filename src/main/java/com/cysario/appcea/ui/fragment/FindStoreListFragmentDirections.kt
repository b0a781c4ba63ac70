/*
 * Packages a navigation to the landing page as a NavDirections whose argument Bundle carries six
 * values under keys equal to the property names; the class cannot be instantiated, so callers use
 * the companion factory.
 */
package com.cysario.appcea.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cysario.appcea.R

class FindStoreListFragmentDirections private constructor() {
  public data class ActionGoToLandingPaging(
    public val landingPageName: String = " ",
    public val landingPageTitleTop: String = " ",
    public val landingScreenName: String? = null,
    public val shouldFinishOnBackPressed: Boolean = false,
    public val isPDP: Boolean = false,
    public val homeTab: String? = null,
  ) : NavDirections {
    /**
     * Action resource id that the navigation controller resolves when this direction is passed to
     * navigate.
     */
    public override val actionId: Int = R.id.actionGoToLandingPaging

    /**
     * Builds a fresh Bundle on every read, and nullable strings such as homeTab are stored as null
     * under their key rather than left out.
     */
    public override val arguments: Bundle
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

  public companion object {
    /**
     * Returns the data class typed as NavDirections, and omitted parameters take the same defaults
     * as the constructor.
     */
    public fun actionGoToLandingPaging(
      landingPageName: String = " ",
      landingPageTitleTop: String = " ",
      landingScreenName: String? = null,
      shouldFinishOnBackPressed: Boolean = false,
      isPDP: Boolean = false,
      homeTab: String? = null,
    ): NavDirections = ActionGoToLandingPaging(landingPageName, landingPageTitleTop, landingScreenName,
        shouldFinishOnBackPressed, isPDP, homeTab)
  }
}
