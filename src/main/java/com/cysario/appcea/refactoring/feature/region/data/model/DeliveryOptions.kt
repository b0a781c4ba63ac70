/*
 * Lists Sla entries alongside a selected value stored as a String, and both may be null.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

data class DeliveryOptions(
    val selectedSla: String? = null,
    val slas: List<Sla>? = null
)
