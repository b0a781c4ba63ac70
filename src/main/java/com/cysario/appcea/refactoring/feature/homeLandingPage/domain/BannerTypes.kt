/*
 * Defines the string keys that name banner layouts. They are compile-time constants in a companion
 * object, so callers write BannerTypes.X without making an instance.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

class BannerTypes {
    companion object {
        const val CARROUSEL = "carrousel"
        const val CAROUSEL_BORDER = "carrouselBorder"
        const val CAROUSEL_PAGER = "carrouselPager"
        const val SQUARED = "squares"
        const val WIDE = "wide"
        const val WIDE_COUNTER = "wideCounter"
        const val FULL = "full"
        const val HOTLINKS = "hotlinks"
        const val SMALL = "small"
        const val VERTICAL_BUBBLE = "verticalBubble"
        const val TOP = "top"
        const val IMAGE_GRID = "imageGrid"
        const val SQUARES_GRID = "squaresGrid"
        const val BUBBLE = "bubble"
        const val UNKNOWN = "unknown"
        /**
         * Each value is its literal text, not the constant's name. SHOWCASE holds "showcaseMantis"
         * and TAB_LAYOUT_ITEM holds "landingPageSelector", so the string text must not be derived
         * from the identifier.
         */
        const val SHOWCASE = "showcaseMantis"
        const val SCROLL_SHOWCASE = "scrollShowcase"
        const val GRID = "grid"
        const val TAB_LAYOUT_ITEM = "landingPageSelector"
        const val CARROUSEL_SIZE = "carrouselSize"
        const val CARROUSEL_DETAILED = "carrouselDetail"
    }
}
