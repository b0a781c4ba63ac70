/*
 * Holds one delivery address as an immutable value; every field is nullable and defaults to null,
 * so callers can build it from any subset of fields.
 */
package com.cysario.appcea.domian.model.cart.deliveries

data class Address(
	val addressId: String? = null,
	val addressType: String? = null,
	val city: String? = null,
	val complement: String? = null,
	val country: String? = null,
	val geoCoordinates: List<Double?>? = null,
	val isDisposable: Boolean? = null,
	val neighborhood: String? = null,
	val number: String? = null,
	val postalCode: String? = null,
	val receiverName: String? = null,
	val reference: Any? = null,
	val state: String? = null,
	val street: String? = null
)
