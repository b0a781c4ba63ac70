/*
 * Groups three analytics strings; as a data class, it gives equality by value.
 */
package com.cysario.appcea.feature.paymentInfos.domain.model

data class AnalyticsModel(
    val label: String,
    val action: String,
    val category: String
)
