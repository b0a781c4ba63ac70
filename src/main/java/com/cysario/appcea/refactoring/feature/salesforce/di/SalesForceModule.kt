/*
 * Registers the SalesForce feature's Koin bindings: one shared API built from an authenticated
 * Retrofit feeds a new repository and use case on each injection.
 */
package com.cysario.appcea.refactoring.feature.salesforce.di

import com.cysario.appcea.refactoring.feature.salesforce.domain.ContactKeyUseCase
import com.cysario.appcea.refactoring.feature.salesforce.domain.ContactKeyUseCaseImpl
import com.cysario.appcea.refactoring.feature.salesforce.network.SalesForceApi
import com.cysario.appcea.refactoring.feature.salesforce.repository.SalesForceRepository
import com.cysario.appcea.refactoring.feature.salesforce.repository.SalesForceRepositoryImpl
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val serviceModule = module {
    // Resolution fails unless a Retrofit bound under the qualifier "authRetrofit" is registered.
    single { get<Retrofit>(named("authRetrofit")).create(SalesForceApi::class.java) }
}

private val repositoryModule = module {
    // Needs Koin started with an Android context, or resolving this factory throws.
    factory<SalesForceRepository> { SalesForceRepositoryImpl(get(), SessionManager.getInstance(androidContext()), Dispatchers.IO) }
}

private val domainModule = module {
    // Koin resolves each get() from the constructor parameter's type.
    factory<ContactKeyUseCase> { ContactKeyUseCaseImpl(get(), get(), Dispatchers.IO, get()) }
}

fun loadSalesForceModules() = arrayOf(serviceModule, repositoryModule, domainModule)
