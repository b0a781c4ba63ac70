/*
 * Registers three services with Koin as singletons, each created once on first request, with every
 * constructor argument resolved from the container by its parameter type.
 */
package com.cysario.appcea.eitri.di

import com.cysario.appcea.eitri.EitriService
import com.cysario.appcea.eitri.bridge.EitriBridgeHelper
import com.cysario.appcea.eitri.migration.MigrationAssistant
import org.koin.dsl.module

object EitriModules {
    val eitriModules = module {
        single {
            EitriService(
                get(),
                get(),
                get(),
                get()
            )
        }
        single {
            EitriBridgeHelper(
                get(),
                get(),
                get(),
                get()
            )
        }
        // The EitriService argument comes from the definition above; the other two need
        // definitions in another loaded module, or resolution fails.
        single { MigrationAssistant(get(), get(), get()) }
    }
}
