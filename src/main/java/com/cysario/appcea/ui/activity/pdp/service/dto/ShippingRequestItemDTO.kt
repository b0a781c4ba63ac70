/*
 * One requested item and its quantity; id and seller may be null.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

data class ShippingRequestItemDTO(
    val id: String?,
    val quantity: Int,
    val seller: String?,
)
