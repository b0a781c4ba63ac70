/*
 * Pairs a delivery channel's code and names with its sellers, and every field may be null.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

data class Delivery(
    val deliveryChannel: String? = null,
    val deliveryChannelName: String? = null,
    val deliveryChannelNameOrderPlaced: String? = null,
    val sellers: List<Seller>? = null
)
