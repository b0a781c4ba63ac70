/*
 * Registers the region feature's view models, repository and toggle with Koin as singletons, each
 * built lazily on first request and then shared by every caller in the same container.
 */
package com.cysario.appcea.refactoring.feature.region.di

import com.cysario.appcea.refactoring.feature.region.data.RegionRepository
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet.ZipCodeViewModel
import com.cysario.appcea.refactoring.feature.region.presentation.simulateshipping.SkuStateViewModel
import com.cysario.appcea.refactoring.feature.region.presentation.verifyaddress.RegionVerifyViewModel
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.util.SessionManager
import org.koin.dsl.module

/**
 * Because every view model here is a single, its state outlives any one screen that uses it.
 */
val regionModule = module {
    single {
        ZipCodeViewModel()
    }

    single {
        RegionVerifyViewModel()
    }

    single {
        SkuStateViewModel()
    }

    single {
        RegionRepository()
    }

    // FeatureToggle and SessionManager must be declared in another loaded module, or resolving
    // RegionToggle fails.
    single {
        RegionToggle(get<FeatureToggle>(), get<SessionManager>())
    }
}
