/*
 * Holds the pixel width, the pixel height and the density label that
 * ScreenHelper.getScreenResolution builds.
 */
package com.cysario.appcea.ui.activity.gamification.util

data class ScreenResolution(
    val width: Int,
    val height: Int,
    val resolutionName: String
)
