/*
 * Holds an optional name and address text, both null by default.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

data class Address(
    val name: String? = null,
    val address: String? = null,
)
