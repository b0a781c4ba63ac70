/*
 * Builds the navigation request for the landing-page action. The companion factory copies its
 * arguments into an ActionGoToLandingPaging value, whose actionId selects the action and whose
 * arguments getter packs the fields into a Bundle under fixed string keys.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cysario.appcea.R

/**
 * The private constructor means this class is never instantiated; it only groups the nested action
 * type and its factory.
 */
class LandingPageFragmentDirections private constructor() {
    /**
     * Both page-name strings default to a single space rather than an empty string, and the
     * nullable ones default to null, which is still written into the bundle.
     */
    data class ActionGoToLandingPaging(
        val landingPageName: String = " ",
        val landingPageTitleTop: String = " ",
        val landingScreenName: String? = null,
        val shouldFinishOnBackPressed: Boolean = false,
        val isPDP: Boolean = false,
        val homeTab: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.actionGoToLandingPaging

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so editing one returned bundle leaves later
                // reads unchanged.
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
        fun actionGoToLandingPaging(
            landingPageName: String = " ",
            landingPageTitleTop: String = " ",
            landingScreenName: String? = null,
            shouldFinishOnBackPressed: Boolean = false,
            isPDP: Boolean = false,
            homeTab: String? = null,
        ): NavDirections = ActionGoToLandingPaging(
            landingPageName = landingPageName,
            landingPageTitleTop = landingPageTitleTop,
            landingScreenName = landingScreenName,
            shouldFinishOnBackPressed = shouldFinishOnBackPressed,
            isPDP = isPDP,
            homeTab = homeTab
        )
    }
}
