/*
 * Declares the Koin bindings for promoter-code features: a Retrofit-backed promoter service, code
 * validation, the session-expiry check, the promoter use cases, the repository and two view
 * models. Everything except the view models is a single, so one instance is built on first request
 * and then shared. Koin resolves each get() by type when an instance is first built, so the order
 * of declarations in the block does not matter. Types requested but not declared here, such as
 * sessionManager, must come from another module loaded into the same Koin context, or resolution
 * fails at runtime.
 */
package com.cysario.appcea.data.minhacea.di

import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCase
import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCaseImpl
import com.cysario.appcea.domian.usecase.minhacea.SavePromoterCodeUseCase
import com.cysario.appcea.domian.usecase.minhacea.SavePromoterCodeUseCaseImpl
import com.cysario.appcea.domian.usecase.minhacea.ValidatePromoterCodeUseCase
import com.cysario.appcea.domian.usecase.minhacea.ValidatePromoterCodeUseCaseImpl
import com.cysario.appcea.ui.activity.minhacea.MinhaCeANavigationBarViewModel
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain.HasPromoterSessionExpired
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain.HasPromoterSessionExpiredImpl
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain.PromoterCodeRegisterTimeInDays
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain.PromoterCodeRegisteredTimeInDaysImpl
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.network.PromoterServiceSensedia
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository.PromoterRepository
import com.cysario.appcea.ui.fragment.minhacea.WithoutPromoterViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val minhaCeA = module {
    
    single<PromoterServiceSensedia> {
        // The named qualifier must match the Retrofit declaration's name exactly; an unqualified
        // Retrofit binding would not satisfy this lookup.
        val retrofit: Retrofit = get(named("authRetrofit"))
        // Retrofit.create builds a proxy that implements the service interface, and it is created
        // once because this is a single.
        return@single retrofit.create(PromoterServiceSensedia::class.java)
    }

    single<ValidatePromoterCodeUseCase> {
        ValidatePromoterCodeUseCaseImpl(remoteConfig = get())
    }

    single<PromoterCodeRegisterTimeInDays> {
        PromoterCodeRegisteredTimeInDaysImpl(sessionManager = get())
    }

    // Receives the PromoterCodeRegisterTimeInDays single declared above as
    // promoterCodeRegisterTime.
    single<HasPromoterSessionExpired> {
        HasPromoterSessionExpiredImpl(
            remoteConfigProvider = get(),
            promoterCodeRegisterTime = get(),
            sessionManager = get()
        )
    }

    single<PromoterUseCase> {
        PromoterUseCaseImpl(
            repository = get(),
            session = get(),
            validatePromoterCodeUseCase = get(),
            hasPromoterSessionExpired = get()
        )
    }

    single<SavePromoterCodeUseCase> {
        SavePromoterCodeUseCaseImpl(
            sessionManager = get(),
            validatePromoterCodeUseCase = get()
        )
    }

    // Bound under its concrete class with no interface type, so it can only be injected where
    // PromoterRepository itself is requested.
    single {
        PromoterRepository(
            api = get(),
            apiSensedia = get(),
            cartController = get(),
            sessionManager = get(),
            savePromoterCodeUseCase = get()
        )
    }

    // A factory returns a new view model on each request, but the use case and session it receives
    // are the shared singles.
    factory {
        MinhaCeANavigationBarViewModel(promoterUseCase = get(), sessionManager = get())
    }

    factory {
        WithoutPromoterViewModel(promoterUseCase = get())
    }
}
