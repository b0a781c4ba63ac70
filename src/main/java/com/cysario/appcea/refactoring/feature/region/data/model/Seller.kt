/*
 * Groups a seller's info, delivery options and items; every field is nullable and defaults to
 * null.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

data class Seller(
    val sellerInfo: SellerInfo? = null,
    val deliveryOptions: DeliveryOptions? = null,
    val items: List<Item>? = null,
    val itemsSummary: String? = null,
    val storeInfo: Any? = null
)
