/*
 * Describes one item with its ids, quantity, image, prices and availability, all defaulting to
 * null.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

/**
 * attachments is typed Any?, so readers must cast it, and sellingPriceFormated is text kept apart
 * from price.
 */
data class Item(
    val itemID: String? = null,
    val name: String? = null,
    val skuName: String? = null,
    val quantity: Long? = null,
    val imageURL: String? = null,
    val price: Double? = null,
    val listPrice: Double? = null,
    val attachments: Any? = null,
    val available: Boolean? = null,
    val sellingPriceFormated: String? = null
)
