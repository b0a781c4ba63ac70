/*
 * Holds one banner image string per Android screen density bucket.
 */
package com.cysario.appcea.domian.model.discount

data class DiscountBannerResolution(
    val hdpi: String = "",
    val mdpi: String = "",
    val xhdpi: String = "",
    val xxhdpi: String = "",
    val xxxhdpi: String = ""
)
