/*
 * Holds the landing page screen's navigation arguments and converts them to and from a Bundle and
 * a SavedStateHandle under the same six keys. Both readers apply the same defaults when a key is
 * absent: a single space for the two required strings, null for the optional strings and false for
 * the flags. These match the constructor defaults. A required string key that is present but holds
 * null makes both readers throw IllegalArgumentException rather than fall back to the default.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LandingPageFragmentArgs(
    val landingPageName: String = " ",
    val landingPageTitleTop: String = " ",
    val landingScreenName: String? = null,
    val shouldFinishOnBackPressed: Boolean = false,
    val isPDP: Boolean = false,
    val homeTab: String? = null
) : NavArgs {
    /**
     * Writes every field, nulls included, so every key is present afterwards and fromBundle
     * rebuilds an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("landingPageName", this.landingPageName)
        result.putString("landingPageTitleTop", this.landingPageTitleTop)
        result.putString("landingScreenName", this.landingScreenName)
        result.putBoolean("shouldFinishOnBackPressed", this.shouldFinishOnBackPressed)
        result.putBoolean("isPDP", this.isPDP)
        result.putString("homeTab", this.homeTab)
        return result
    }

    /**
     * Mirrors toBundle key for key, and fromSavedStateHandle reads these same keys back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["landingPageName"] = this.landingPageName
        result["landingPageTitleTop"] = this.landingPageTitleTop
        result["landingScreenName"] = this.landingScreenName
        result["shouldFinishOnBackPressed"] = this.shouldFinishOnBackPressed
        result["isPDP"] = this.isPDP
        result["homeTab"] = this.homeTab
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LandingPageFragmentArgs {
            // Sets the class loader before any read, because the Bundle uses it when it unparcels
            // its contents.
            bundle.classLoader = LandingPageFragmentArgs::class.java.classLoader
            val landingPageName: String
            val shouldFinishOnBackPressed: Boolean
            // A present key holding null fails loudly; only a missing key gets the one-space
            // default.
            if (bundle.containsKey("landingPageName")) {
                landingPageName = bundle.getString("landingPageName")
                    ?: throw IllegalArgumentException("Argument \"landingPageName\" is marked as non-null but was passed a null value.")
            } else {
                landingPageName = " "
            }

            val landingPageTitleTop: String
            if (bundle.containsKey("landingPageTitleTop")) {
                landingPageTitleTop = bundle.getString("landingPageTitleTop")
                    ?: throw IllegalArgumentException("Argument \"landingPageTitleTop\" is marked as non-null but was passed a null value.")
            } else {
                landingPageTitleTop = " "
            }

            // For this optional string, a missing key and a stored null both give null.
            val landingScreenName = if (bundle.containsKey("landingScreenName")) bundle.getString("landingScreenName") else null
            // getBoolean returns false when the value is absent or not a Boolean, so a wrongly
            // typed value reads as false instead of failing.
            if (bundle.containsKey("shouldFinishOnBackPressed")) {
                shouldFinishOnBackPressed = bundle.getBoolean("shouldFinishOnBackPressed")
            } else {
                shouldFinishOnBackPressed = false
            }

            val hasIsPDP = bundle.containsKey("isPDP")
            var isPDP = false
            if (hasIsPDP) {
                isPDP = bundle.getBoolean("isPDP")
            }

            var homeTab: String? = null
            if (bundle.containsKey("homeTab")) {
                homeTab = bundle.getString("homeTab")
            }

            // The arguments are positional and follow the constructor's order, so reordering the
            // properties requires updating this call and the one in fromSavedStateHandle.
            return LandingPageFragmentArgs(
                landingPageName,
                landingPageTitleTop,
                landingScreenName,
                shouldFinishOnBackPressed,
                isPDP,
                homeTab
            )
        }

        /**
         * Unlike fromBundle, this reader casts values by type, so a stored value of another type
         * raises ClassCastException. A stored null boolean raises IllegalArgumentException.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LandingPageFragmentArgs {
            val landingPageName: String
            val shouldFinishOnBackPressed: Boolean
            if (savedStateHandle.contains("landingPageName")) {
                landingPageName = savedStateHandle.get<String>("landingPageName")
                    ?: throw IllegalArgumentException("Argument \"landingPageName\" is marked as non-null but was passed a null value")
            } else {
                landingPageName = " "
            }

            val landingPageTitleTop: String
            if (savedStateHandle.contains("landingPageTitleTop")) {
                landingPageTitleTop = savedStateHandle.get<String>("landingPageTitleTop")
                    ?: throw IllegalArgumentException("Argument \"landingPageTitleTop\" is marked as non-null but was passed a null value")
            } else {
                landingPageTitleTop = " "
            }

            val landingScreenName = if (savedStateHandle.contains("landingScreenName")) savedStateHandle["landingScreenName"] as String? else null
            // A stored null flag throws here, whereas fromBundle would read it as false.
            if (savedStateHandle.contains("shouldFinishOnBackPressed")) {
                val storedShouldFinish = savedStateHandle["shouldFinishOnBackPressed"] as Boolean?
                    ?: throw IllegalArgumentException("Argument \"shouldFinishOnBackPressed\" of type boolean does not support null values")
                shouldFinishOnBackPressed = storedShouldFinish
            } else {
                shouldFinishOnBackPressed = false
            }

            val isPDP: Boolean
            if (savedStateHandle.contains("isPDP")) {
                val storedIsPDP = savedStateHandle["isPDP"] as Boolean?
                    ?: throw IllegalArgumentException("Argument \"isPDP\" of type boolean does not support null values")
                isPDP = storedIsPDP
            } else {
                isPDP = false
            }

            val homeTab = if (savedStateHandle.contains("homeTab")) savedStateHandle["homeTab"] as String? else null
            return LandingPageFragmentArgs(
                landingPageName,
                landingPageTitleTop,
                landingScreenName,
                shouldFinishOnBackPressed,
                isPDP,
                homeTab
            )
        }
    }
}
