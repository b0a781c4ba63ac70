/*
 * Groups a category and a measurement type as two plain strings.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

data class MeasurementParams(
    val category: String,
    val measurementType: String
)
