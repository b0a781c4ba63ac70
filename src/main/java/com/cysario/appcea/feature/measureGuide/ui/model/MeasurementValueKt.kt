/*
 * Maps a domain measurement value to the UI model by position: measure, then value.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

import com.cysario.appcea.feature.measureGuide.domain.model.MeasurementValueDomain

fun MeasurementValueDomain.toUi():MeasurementValue = MeasurementValue(
    measure, value
)
