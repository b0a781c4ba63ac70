/*
 * Registers the pre-sale feature's dependencies with Koin in three modules. The data module builds
 * the session Headers, the PreSaleApi Retrofit client and the repository. The domain module builds
 * the use case, and the presentation module builds the view model, each taking what the layer
 * before it provides.
 */
package com.cysario.appcea.refactoring.feature.presales.di

import com.cysario.appcea.Retrofit
import com.cysario.appcea.refactoring.feature.presales.data.api.PreSaleApi
import com.cysario.appcea.refactoring.feature.presales.data.repository.implementation.PreSalesRepositoryImpl
import com.cysario.appcea.refactoring.feature.presales.domain.usecase.abstraction.PreSaleResultUseCase
import com.cysario.appcea.refactoring.feature.presales.domain.usecase.implementation.PreSaleResultUseCaseImpl
import com.cysario.appcea.refactoring.feature.presales.presentation.vm.abstraction.PreSalesViewModel
import com.cysario.appcea.refactoring.feature.presales.presentation.vm.implementation.PreSalesViewModelImpl
import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import com.cysario.appcea.refactoring.platform.network.addConverters
import com.cysario.appcea.util.SessionManager
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import org.koin.dsl.module
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

private val dataModule = module {
    // Koin builds this single once, on first request, so the session headers are read at that
    // moment; the API client below reads them again for every call.
    single { get<SessionManager>().run {
        SessionHeaders(this).get().toHeaders()
    } }
    single {
        val headerInterceptor: Headers = get()
        val sessionManager: SessionManager = get()
        retrofit2.Retrofit.Builder()
            .baseUrl("https://mobile.store.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverters()
            .client(
                Retrofit.httpClientAndInterceptor(headerInterceptor).newBuilder()
                    .addInterceptor { chain ->
                        val request = chain.request().newBuilder()
                        // OkHttp appends this interceptor after the client's existing ones, and
                        // header() replaces any same-named value, so fresh session values override
                        // earlier headers.
                        SessionHeaders(sessionManager).get().forEach { (name, value) -> request.header(name, value) }
                        chain.proceed(request.build())
                    }
                    .build()
            )
            .build()
            .create(PreSaleApi::class.java)
    }
    // get() resolves the PreSaleApi single above.
    single { PreSalesRepositoryImpl(get()) }
}

val domainModules = module {
    // The repository is registered only under its concrete type, so it must be requested as
    // PreSalesRepositoryImpl here.
    single<PreSaleResultUseCase> { PreSaleResultUseCaseImpl(get<PreSalesRepositoryImpl>()) }
}

val presentationModule = module {
    // A factory, so every lookup gets a new view model that shares the single use case.
    factory<PreSalesViewModel> { PreSalesViewModelImpl(get()) }
}

/**
 * Returns the data, domain and presentation modules as one array.
 */
fun loadPreSaleModules() = listOf(dataModule, domainModules, presentationModule).toTypedArray()
