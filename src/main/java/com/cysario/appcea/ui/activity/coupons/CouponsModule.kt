/*
 * Registers the coupons feature with Koin. Each view model request builds a new CouponsViewModel
 * and a new GetCouponsUseCase, both resting on one shared CouponsRepository and CouponsService.
 * Analytics is also a single shared instance.
 */
package com.cysario.appcea.ui.activity.coupons

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.ui.activity.coupons.bottomsheet.CouponBottomSheetViewModel
import com.cysario.appcea.ui.activity.coupons.repository.CouponsRepository
import com.cysario.appcea.ui.activity.coupons.service.CouponsService
import com.cysario.appcea.ui.activity.coupons.usecase.GetCouponsUseCase
import com.cysario.appcea.ui.activity.coupons.usecase.GetCouponsUseCaseImpl
import com.cysario.appcea.ui.activity.coupons.utils.CouponsAnalytics
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val couponsModule = module {

    // Arguments are positional, so the IO dispatcher must stay first and Main second.
    factory { CouponsViewModel(Dispatchers.IO, Dispatchers.Main, get<GetCouponsUseCase>(), get<CouponsAnalytics>()) }
    factory { CouponBottomSheetViewModel() }
    single { CouponsAnalytics(get()) }
    factory<GetCouponsUseCase> { GetCouponsUseCaseImpl(couponsRepository = get()) }
    // As a single, the "search" config is read and parsed once, on first resolution, and later
    // config changes do not reach this repository.
    single {
        CouponsRepository(
            couponsService = get(),
            // The "search" remote config value holds the FeatureSearch settings as JSON
            Gson().fromJson<FeatureSearch>(
                get<FirebaseRemoteConfigProvider>().getString("search"),
                object : TypeToken<FeatureSearch>() {}.type
            )
        )
    }
    // Builds the service from the Retrofit instance registered under the "search" name.
    single { get<Retrofit>(named("search")).create(CouponsService::class.java) }

}
