/*
 * Holds one measure name and its value as strings, copied field for field from the response.
 */
package com.cysario.appcea.feature.measureGuide.domain.model

import com.cysario.appcea.feature.measureGuide.remote.model.MeasurementValueResponse

data class MeasurementValueDomain(
    val measure: String,
    val value: String
)

fun MeasurementValueResponse.toDomain() = MeasurementValueDomain(
    measure = this.measure,
    value = this.value
)
