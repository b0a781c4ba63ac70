/*
 * Holds the attribute of one size together with its measurement values.
 */
package com.cysario.appcea.feature.measureGuide.domain.model

import com.cysario.appcea.feature.measureGuide.remote.model.MeasureSizeResponse

data class MeasureSizeDomain(
    val attribute: String,
    val measurements: List<MeasurementValueDomain>
)

/**
 * Maps each measurement response in order, so the list keeps its length.
 */
fun MeasureSizeResponse.toDomain() = MeasureSizeDomain(
    attribute = this.attribute,
    measurements = this.measurements.map { measurementValueResponse ->  measurementValueResponse.toDomain() }
)
