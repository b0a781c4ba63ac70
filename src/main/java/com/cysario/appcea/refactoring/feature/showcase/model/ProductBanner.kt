/*
 * Holds a product's banner display data, with every field optional and defaulting to null.
 */
package com.cysario.appcea.refactoring.feature.showcase.model

import com.cysario.appcea.refactoring.feature.showcase.data.ProductBannerData

class ProductBanner(
    val imageUrl: String? = null,
    val background: String? = null,
    val color: String? = null,
    val link: String? = null,
    val text: String? = null,
) {
    /**
     * Copies the five banner data fields one to one.
     */
    constructor(data: ProductBannerData) : this(
        imageUrl = data.imageUrl,
        background = data.background,
        color = data.color,
        link = data.link,
        text = data.text
    )
}
