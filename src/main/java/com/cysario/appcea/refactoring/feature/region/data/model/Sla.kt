/*
 * Describes one delivery option; every field is nullable with a null default. Price is kept both
 * as a Double and as strings, and the shipping estimate in several text forms; nothing here keeps
 * these in step.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

data class Sla(
    val id: String? = null,
    val name: String? = null,
    val shippingEstimate: String? = null,
    val shippingEstimateDesc: String? = null,
    val priceValue: Double? = null,
    val price: String? = null,
    val selectedDeliveryDate: SelectedDeliveryDate? = null,
    val availableDeliveryDates: List<Any>? = null,
    val sla: String? = null,
    val selected: Boolean? = null,
    val priceFormated: String? = null,
    val shippingEstimateFormated: String? = null,
    val isScheduled: Boolean? = null
)
