/*
 * Registers the login feature's Koin bindings: one shared user controller, one login use case
 * built from injected dependencies, and a fresh login view model per request, bundled in an array.
 */
package com.cysario.appcea.refactoring.feature.login.di

import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCase
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCaseImpl
import com.cysario.appcea.refactoring.feature.login.ui.LoginViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val loginModule: Module = module {
    single { UserController() }

    single<LoginUseCase> {
        // Each get() resolves by parameter type from the Koin graph, so every constructor type
        // needs a binding or creation fails.
        LoginUseCaseImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory {
        LoginViewModel(
            get(),
            Dispatchers.IO,
            androidContext().resources,
        )
    }
}

val loginModules: Array<Module> = arrayOf(loginModule)
