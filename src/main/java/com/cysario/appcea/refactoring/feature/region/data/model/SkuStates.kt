/*
 * Serializable price and availability for one itemId; available defaults to true when it is not
 * given.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

import java.io.Serializable

data class SkuStates(
    val itemId: String,
    val price: Double,
    val available: Boolean = true
): Serializable
