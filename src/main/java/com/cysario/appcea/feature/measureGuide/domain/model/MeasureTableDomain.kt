/*
 * Top-level measure table built from the guide response: its ranges plus the description,
 * measure-type and devolution texts.
 */
package com.cysario.appcea.feature.measureGuide.domain.model

import com.cysario.appcea.feature.measureGuide.remote.model.MeasureGuideResponse

data class MeasureTableDomain(
    val ranges: List<MeasureRangeDomain>,
    val measureDescription: String,
    val measureTypeInfo: String,
    val devolutionInfo: String
)

fun MeasureGuideResponse.toDomain() = MeasureTableDomain(
    ranges = this.ranges.map { measureRangeResponse -> measureRangeResponse.toDomain(this.measureTypeInfo) },
    measureDescription = this.measureDescription,
    measureTypeInfo = this.measureTypeInfo,
    devolutionInfo = this.devolutionInfo
)
