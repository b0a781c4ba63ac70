/*
 * Describes an address found by postal code, plus a selection flag that can change.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

import java.io.Serializable

/**
 * Serializable lets instances pass through Java object streams, and selected is the only var
 * field, so it can be changed in place.
 */
data class PostalCodeItem(
    val addressName: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val street: String? = null,
    val number: String? = null,
    val neighborhood: String? = null,
    val complement: String? = null,
    var selected: Boolean? = null
) : Serializable
