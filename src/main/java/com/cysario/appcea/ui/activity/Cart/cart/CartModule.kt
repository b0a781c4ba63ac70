/*
 * Registers cart dependencies with Koin. Each CartViewModel request builds a new instance from
 * three resolved dependencies. One CartAnalyticsImpl is shared by all injections, with
 * TrackingUtils and Analytics resolved by type.
 */
package com.cysario.appcea.ui.activity.Cart.cart

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCase
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationUseCase
import org.koin.dsl.module

val cartModule = module {
    factory {
        CartViewModel(
            get<RequireUpdateUserInformationUseCase>(),
            get<PromoterUseCase>(),
            get<FirebaseRemoteConfigProvider>()
        )
    }

    single<CartAnalytics> {
        CartAnalyticsImpl(
            trackingUtils = get(),
            analytics = get()
        )
    }
}
