/*
 * Maps a domain range to its UI form, copying the strings and converting each size with
 * MeasureSizeDomain.toUi.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

import com.cysario.appcea.feature.measureGuide.domain.model.MeasureRangeDomain

fun MeasureRangeDomain.toUi() =
    MeasureRange(
        range = range,
        sizes = sizes.map { it.toUi() },
        measureGuideUrl = measureGuideUrl,
        measureTypeInfo = measureTypeInfo
    )
