/*
 * Registers the measure guide pieces with Koin: the API is created from the Retrofit named
 * authRetrofit and handed to the repository, while the use case and view model resolve their
 * constructor argument by type.
 */
package com.cysario.appcea.feature.measureGuide.di

import com.cysario.appcea.feature.measureGuide.data.MeasureGuideRepository
import com.cysario.appcea.feature.measureGuide.domain.GetMeasureTableUseCase
import com.cysario.appcea.feature.measureGuide.remote.MeasureGuideApi
import com.cysario.appcea.feature.measureGuide.ui.MeasureGuideViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val measureGuideModule = module {
    single {
        get<Retrofit>(named("authRetrofit"))
            .create(MeasureGuideApi::class.java)
    }

    single {
        MeasureGuideRepository(get())
    }

    single {
        GetMeasureTableUseCase(get())
    }

    // Factory, not single: each injection builds a new view model.
    factory {
        MeasureGuideViewModel(get())
    }
}
