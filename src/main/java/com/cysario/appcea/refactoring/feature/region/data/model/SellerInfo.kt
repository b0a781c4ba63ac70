/*
 * Holds a seller's id and name, both nullable and defaulting to null.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

data class SellerInfo(
    val id: String? = null,
    val name: String? = null
)
