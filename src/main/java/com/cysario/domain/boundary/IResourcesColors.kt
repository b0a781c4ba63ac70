/*
 * Supplies text color values as Int handles for domain code to read.
 */
package com.cysario.domain.boundary

interface IResourcesColors {

    val blackTextColor: Int

    val greenTextIndicator: Int

    val redTextIndicator: Int

    val yellowTextIndicator: Int
}
