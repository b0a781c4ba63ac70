/*
 * Retrofit service whose one suspending call sends category and measurementType as query
 * parameters and returns the decoded measurement guide.
 */
package com.cysario.appcea.feature.measureGuide.remote

import com.cysario.appcea.feature.measureGuide.remote.model.MeasureGuideResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MeasureGuideApi {

    @GET("digital-shop/bff/catalog/b2c-ecommerce/api/v1/measurement_guide")
    suspend fun getMeasureGuide(
        @Query("category") category: String,
        @Query("measurementType") measurementType: String,
    ): MeasureGuideResponse
}
