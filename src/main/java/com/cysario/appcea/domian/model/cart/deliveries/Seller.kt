/*
 * Plain data holder for one seller's items, logistics info and name, each of which may be null.
 */
package com.cysario.appcea.domian.model.cart.deliveries

data class Seller(
    val items: List<Item>? = null,
    val logisticsInfo: LogisticsInfo? = null,
    val sellerName: String? = null
)
