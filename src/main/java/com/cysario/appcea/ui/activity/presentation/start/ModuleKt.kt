/*
 * Koin module registering start-screen singletons. StartController gets a logger and the Gson
 * bound under the name gson. StartLocalStorage gets a context. StartAnimationUseCaseImpl is
 * exposed as StartAnimationUseCase and resolved from the other two.
 */
@file:JvmName("ModuleKt")

package com.cysario.appcea.ui.activity.presentation.start

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val startModule: Module = module {

    single {
        StartController(
            logger = get(),
            gson = get(named("gson"))
        )
    }

    single {
        StartLocalStorage(
            context = get()
        )
    }

    single<StartAnimationUseCase> {
        StartAnimationUseCaseImpl(
            logger = get(),
            remoteConfigProvider = get(),
            startController = get(),
            localStorage = get()
        )
    }
}
