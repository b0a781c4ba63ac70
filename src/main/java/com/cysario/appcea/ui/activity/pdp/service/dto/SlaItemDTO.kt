/*
 * Holds one shipping option: a selection flag, a seller, and raw and display forms of estimate and
 * price.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

data class SlaItemDTO(
    val sla: String,
    val name: String,
    val selected: Boolean,
    val shippingEstimate: String,
    val shippingEstimateDesc: String,
    val price: Double,
    val priceText: String,
    val sellerName: String
)
