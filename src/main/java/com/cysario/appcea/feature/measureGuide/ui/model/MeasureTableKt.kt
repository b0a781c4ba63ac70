/*
 * Converts a domain measure table into the UI model, copying the three texts and mapping each
 * range in order.
 */
package com.cysario.appcea.feature.measureGuide.ui.model

import com.cysario.appcea.feature.measureGuide.domain.model.MeasureTableDomain

fun MeasureTableDomain.toUi(): MeasureTable = MeasureTable(
    ranges = ranges.map { it.toUi() },
    measureDescription = measureDescription,
    measureTypeInfo = measureTypeInfo,
    devolutionInfo = devolutionInfo

)
