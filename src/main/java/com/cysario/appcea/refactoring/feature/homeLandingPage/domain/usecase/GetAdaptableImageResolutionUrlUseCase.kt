/*
 * Picks the banner image URL whose resolution tag best fits the screen density, leaving the raw
 * density value to subclasses. The density is mapped to one of five tags. The list is searched for
 * that tag and then for larger tags in order, and if none is found, for smaller tags in order. The
 * result is null when the list is empty or no tag along either path is present.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase

import android.content.Context
import android.util.DisplayMetrics
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper

abstract class GetAdaptableImageResolutionUrlUseCase {

    operator fun invoke(
        context: Context,
        bannerImageList: List<BannerMapper.Image>
    ): String? {
        filterSize(context)
        // An empty list returns null without any search.
        return if (bannerImageList.isNotEmpty()) {
            bannerImageList.findSuitableImageResolution(context)
        } else {
            null
        }
    }

    /**
     * Example: on a 2x device whose images are tagged only 1x and 1.5x, the upward pass tries 2x,
     * 3x and 4x with no hit. The downward pass then tries 2x and 1.5x and returns the 1.5x URL.
     */
    fun List<BannerMapper.Image>.findSuitableImageResolution(context: Context): String? {
        val filter = filterSize(context)
        var url = iterateSize(this, filter, true)
        if (url == null) {
            url = iterateSize(this, filter, false)
        }

        return url
    }

    /**
     * Recurses one tag at a time in the chosen direction and returns the first image whose type
     * matches exactly. It stops with null once the next or previous tag runs out.
     */
    private fun iterateSize(images: List<BannerMapper.Image>, size: String?, next: Boolean): String? {
        if (size != null) {
            val image = images.firstOrNull { it.type == size }
            if (image != null) {
                return image.image
            } else {
                return if (next) {
                    iterateSize(images, nextDensity(size), true)
                } else {
                    iterateSize(images, previousDensity(size), false)
                }
            }
        }

        return null
    }

    /**
     * Densities not listed below, such as 560, fall to the 4x tag.
     */
    fun filterSize(context: Context): String? =
        when (getDeviceDensity(context)) {
            DisplayMetrics.DENSITY_DEFAULT -> MDPI
            DisplayMetrics.DENSITY_HIGH -> HDPI
            DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_XHIGH -> XHDPI
            DisplayMetrics.DENSITY_360,
            DisplayMetrics.DENSITY_400,
            DisplayMetrics.DENSITY_420,
            DisplayMetrics.DENSITY_XXHIGH -> XXHDPI
            else -> XXXHDPI
        }

    private fun nextDensity(density: String?): String? {
        return when (density) {
            MDPI -> HDPI
            HDPI -> XHDPI
            XHDPI -> XXHDPI
            XXHDPI -> XXXHDPI
            XXXHDPI -> null
            else -> null
        }
    }

    private fun previousDensity(density: String?): String? {
        return when (density) {
            HDPI -> MDPI
            XHDPI -> HDPI
            XXHDPI -> XHDPI
            XXXHDPI -> XXHDPI
            MDPI -> null
            else -> null
        }
    }

    abstract fun getDeviceDensity(context: Context): Int

    companion object {
        const val MDPI = "1x"
        const val HDPI = "1.5x"
        const val XHDPI = "2x"
        const val XXHDPI = "3x"
        const val XXXHDPI = "4x"
    }
}
