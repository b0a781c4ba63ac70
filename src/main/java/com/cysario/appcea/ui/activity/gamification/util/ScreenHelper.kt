/*
 * Reads the full display size from the system resources and sorts it into a density label by width
 * alone. getScreenResolution calls the private bucketing function, and getResolutionDirName calls
 * getScreenResolution, so each call reads the current metrics again.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenHelper {

    const val LDPI     = "LDPI"
    const val MDPI     = "MDPI"
    const val HDPI     = "HDPI"
    const val XHDPI    = "XHDPI"
    const val XXHDPI   = "XXHDPI"
    const val XXXHDPI  = "XXXHDPI"

    const val DIR_LDPI      = "dirLDPI"
    const val DIR_MDPI      = "dirMDPI"
    const val DIR_HDPI      = "dirHDPI"
    const val DIR_XHDPI     = "dirXHDPI"

    fun screenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun screenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Only the first value, the width in pixels, is tested and the height is ignored; for example,
     * width 1080 is not below 960 but is below 1440, so it gives XXHDPI.
     */
    private fun getResolutionName(size: Pair<Int, Int>): String = if (size.first < 320) {
        LDPI
    } else if (size.first < 480) {
        MDPI
    } else if (size.first < 720) {
        HDPI
    } else if (size.first < 960) {
        XHDPI
    } else if (size.first < 1440) {
        XXHDPI
    } else {
        XXXHDPI
    }

    fun getScreenResolution(): ScreenResolution {
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

        return ScreenResolution(
            width = displayMetrics.widthPixels,
            height = displayMetrics.heightPixels,
            resolutionName = getResolutionName(
                Pair(
                    displayMetrics.widthPixels,
                    displayMetrics.heightPixels
                )
            )
        )
    }

    fun getResolutionDirName(): String {
        // XXHDPI and XXXHDPI have no directory of their own, so they fall to the else branch and
        // share the XHDPI directory.
        return when(ScreenHelper.getScreenResolution().resolutionName) {
            XHDPI -> DIR_XHDPI
            HDPI -> DIR_HDPI
            MDPI -> DIR_MDPI
            LDPI -> DIR_LDPI
            else -> DIR_XHDPI
        }
    }
}
