/*
 * Holds an optional text description of a shipping estimate.
 */
package com.cysario.appcea.domian.model.cart.deliveries

data class Sla(
    val shippingEstimateDesc: String? = null
)
