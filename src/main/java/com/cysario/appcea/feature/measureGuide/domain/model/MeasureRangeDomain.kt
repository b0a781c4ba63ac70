/*
 * Holds one size range of the measure table, with its sizes, its guide link and the measure-type
 * text.
 */
package com.cysario.appcea.feature.measureGuide.domain.model

import com.cysario.appcea.feature.measureGuide.remote.model.MeasureRangeResponse

data class MeasureRangeDomain(
    val range: String,
    val sizes: List<MeasureSizeDomain>,
    val measureGuideUrl: String,
    val measureTypeInfo: String,
)

/**
 * measureTypeInfo is supplied by the caller, not read from the response; the sizes keep their
 * response order.
 */
fun MeasureRangeResponse.toDomain(measureTypeInfo: String) = MeasureRangeDomain(
    range = this.range,
    sizes = this.sizes.map { sizeResponse -> sizeResponse.toDomain() },
    measureGuideUrl = this.measurementsGuideUrl,
    measureTypeInfo = measureTypeInfo
)
