/*
 * Checks that the category and measurement type are present and not blank, then fetches the
 * measure table from the repository and maps it to a MeasureTableDomain. Bad input returns a
 * failed Result without calling the repository.
 */
package com.cysario.appcea.feature.measureGuide.domain

import com.cysario.appcea.feature.measureGuide.data.MeasureGuideRepository
import com.cysario.appcea.feature.measureGuide.domain.model.MeasureTableDomain
import com.cysario.appcea.feature.measureGuide.domain.model.toDomain
import com.cysario.appcea.feature.measureGuide.ui.model.MeasurementParams

import ela.cea.app.common.util.ResultUseCase

class GetMeasureTableUseCase(private val repository: MeasureGuideRepository) :
    ResultUseCase<MeasurementParams, MeasureTableDomain>() {
    override suspend fun buildUseCase(params: MeasurementParams?): Result<MeasureTableDomain> {
        if (params == null) return Result.failure(IllegalArgumentException("Parameter can not be null"))
        // A category or measurementType that is empty or only whitespace, such as " ", fails here.
        if (params.category.isBlank() || params.measurementType.isBlank()) return Result.failure(IllegalArgumentException("Parameter can not be blank"))

        return with(params) {
            repository.getMeasureTable(category, measurementType)
        }.runCatching {
            toDomain()
        }
    }
}
