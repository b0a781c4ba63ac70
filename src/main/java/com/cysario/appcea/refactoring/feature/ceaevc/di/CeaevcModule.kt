/*
 * Koin module wiring the feature: the countdown helper, repository and interactor are shared
 * singletons. A new view model is built on each request, with the calling activity supplied as a
 * parameter.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.di

import com.cysario.appcea.refactoring.feature.ceaevc.data.CeaevcRepository
import com.cysario.appcea.refactoring.feature.ceaevc.domain.CeaevcInteractor
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcOptinActivity
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcViewModel
import com.cysario.appcea.refactoring.platform.util.CountDownUtil
import org.koin.dsl.module

val ceaevcModule = module {
    single { CountDownUtil() }
    single { CeaevcRepository() }
    single { CeaevcInteractor(get()) }
    // Callers must pass the activity through parametersOf, or resolution fails.
    factory { (ceaevcOptinActivity: CeaevcOptinActivity) -> CeaevcViewModel(get(), get(), ceaevcOptinActivity) }
}
