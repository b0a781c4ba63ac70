/*
 * Registers the home and landing page dependencies with Koin. Repositories, interactors and the
 * landing page service are singles, so one shared instance each, while view models and the scroll
 * use case are factories, so each request gets a new instance. On the landing page side, the
 * Retrofit service feeds the repository, the repository feeds the interactor, and the interactor
 * is one of the view model's inputs.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.di

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayTimeControl
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.HomeInteractor
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.HomeInteractorImpl
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.LandingPageInteractor
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.LandingPageInteractorImpl
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.HomeContract
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.HomeRepository
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.LandingPageRepository
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.LandingPageRepositoryImpl
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.LandingPageService
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.FiniteScrollUseCase
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.FiniteScrollUseCaseImpl
import com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage.LandingPageViewModel
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainViewModel
import com.cysario.appcea.refactoring.feature.showcase.api.ShowcaseService
import com.cysario.appcea.refactoring.feature.showcase.api.ShowcaseServiceNew
import com.cysario.appcea.util.SessionManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val homeModule = module {
    // HomeRepository is exposed only as HomeContract, which is the type HomeInteractorImpl's get()
    // resolves.
    single<HomeContract>{ HomeRepository() }
    single<HomeInteractor> { HomeInteractorImpl(get()) }
    // Both arguments are resolved by their constructor parameter types.
    factory<MainViewModel> { MainViewModel(get(), get()) }

    //landing page
    single <LandingPageRepository> { LandingPageRepositoryImpl(get(), get<ShowcaseService>(), get<ShowcaseServiceNew>(),
        get<FirebaseRemoteConfigProvider>()
    ) }
    // The single get() resolves the LandingPageRepository single above.
    single<LandingPageInteractor> { (LandingPageInteractorImpl(get())) }
    // As a factory, each injection builds a fresh use case.
    factory<FiniteScrollUseCase> {
        FiniteScrollUseCaseImpl(
            get(),get() as Analytics
        )
    }
    // The seven constructor arguments are resolved by type. Explicit type arguments only pin some
    // of them.
    factory<LandingPageViewModel> {
        LandingPageViewModel(
            get(),
            get<FeatureToggle>(),
            get<FirebaseRemoteConfigProvider>(),
            get(),
            get<CeaPayTimeControl.Factory>(),
            get<SessionManager>(),
            get()
        )
    }
    // The service uses the Retrofit bound to this qualifier. If nothing is bound under that name,
    // Koin fails the first time the service is requested.
    single<LandingPageService> {
        get<Retrofit>(named("awsGatewayGsonRetrofit")).create(LandingPageService::class.java)
    }
}
