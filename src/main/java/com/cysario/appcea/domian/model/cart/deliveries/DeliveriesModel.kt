/*
 * Splits sellers into home and store lists; either list, and any entry in it, may be null.
 */
package com.cysario.appcea.domian.model.cart.deliveries

data class DeliveriesModel(
    val home: List<Seller?>? = null,
    val store: List<Seller?>? = null
)
