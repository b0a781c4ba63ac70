/*
 * Maps a domain size to the UI model, converting each measurement with its own toUi.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

import com.cysario.appcea.feature.measureGuide.domain.model.MeasureSizeDomain

fun MeasureSizeDomain.toUi() =
    MeasureSize(
        attribute = attribute,
        measurements = measurements.map { it.toUi() }
    )
