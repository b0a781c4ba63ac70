/*
 * Wraps the injected MeasureGuideApi so callers fetch a measure guide table for a category and
 * measurement type.
 */
package com.cysario.appcea.feature.measureGuide.data

import com.cysario.appcea.feature.measureGuide.remote.MeasureGuideApi
import com.cysario.appcea.feature.measureGuide.remote.model.MeasureGuideResponse

class MeasureGuideRepository(private val api: MeasureGuideApi) {

    suspend fun getMeasureTable(category: String, measurementType: String): MeasureGuideResponse {
        // Errors from the API call reach the caller uncaught.
        return api.getMeasureGuide(category, measurementType)
    }
}
