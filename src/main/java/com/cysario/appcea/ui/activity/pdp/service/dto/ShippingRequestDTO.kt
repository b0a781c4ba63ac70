/*
 * Pairs a destination postal code and country with the items whose shipping is requested.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

data class ShippingRequestDTO(
    val postalCode: String,
    val country: String,
    val items: List<ShippingRequestItemDTO>
)
