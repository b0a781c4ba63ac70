/*
 * Wires the payment info feature into Koin: the repository gets FirebaseRemoteConfigProvider, the
 * use case gets the repository and FirebaseCrashlytics, and the view model gets the use case.
 * Every binding is a factory, so each resolution builds a new instance.
 */
package com.cysario.appcea.feature.paymentInfos.di

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cysario.appcea.feature.paymentInfos.data.repository.PaymentMethodInfoRepository
import com.cysario.appcea.feature.paymentInfos.data.repository.PaymentMethodInfoRepositoryImpl
import com.cysario.appcea.feature.paymentInfos.domain.usecase.GetPaymentMethodInfoUseCase
import com.cysario.appcea.feature.paymentInfos.domain.usecase.GetPaymentMethodInfoUseCaseImpl
import com.cysario.appcea.feature.paymentInfos.presentation.PaymentMethodsInfoViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val paymentMethodInfoModule: Module = module {
    factory<PaymentMethodInfoRepository> {
        PaymentMethodInfoRepositoryImpl(
            get<FirebaseRemoteConfigProvider>()
        )
    }

    factory<GetPaymentMethodInfoUseCase> {
        GetPaymentMethodInfoUseCaseImpl(
            get<PaymentMethodInfoRepository>(),
            get<FirebaseCrashlytics>()
        )
    }

    // Bound under its own class, since no interface type is given.
    factory {
        PaymentMethodsInfoViewModel(
            get<GetPaymentMethodInfoUseCase>()
        )
    }
}

/**
 * Wraps the module in a one-element array.
 */
fun getPaymentMethodInfoModule() = arrayOf(paymentMethodInfoModule)
