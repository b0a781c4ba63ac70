/*
 * Holds one address as a mutable Serializable data class, so equality, copy and hashing use all
 * thirteen fields.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

import java.io.Serializable

/**
 * Built with no arguments, only country has text, "BRA", and selected is false; every other field
 * is null.
 */
data class UpdateAddressResponse(
        var addressId: String? = null,
        var receiverName: String? = null,
        var postalCode: String? = null,
        var city: String? = null,
        var state: String? = null,
        var country: String? = "BRA",
        var street: String? = null,
        var number: String? = null,
        var neighborhood: String? = null,
        var complement: String? = null,
        var addressName: String? = null,
        var addressType: String? = null,
        var selected: Boolean = false
) : Serializable
