/*
 * Groups a discount banner's texts and icon with its density-specific images.
 */
package com.cysario.appcea.domian.model.discount

data class DiscountBanners(
    val title: String,
    val subtitle: String,
    val name: String,
    val icon: String,
    val images: DiscountBannerResolution
)
