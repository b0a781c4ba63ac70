/*
 * Ties an optional address to an Sla, a friendly name and a store-delivery flag.
 */
package com.cysario.appcea.domian.model.cart.deliveries

data class LogisticsInfo(
	val address: Address? = null,
	val deliveryForStore: Boolean? = null,
	val friendlyName: String? = null,
	val sla: Sla? = null
)
